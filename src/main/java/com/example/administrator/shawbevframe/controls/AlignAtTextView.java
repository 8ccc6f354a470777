/*
 * Draws a TextView's text itself, line by line, so that a line falling just short of the available
 * width is stretched to both edges. When textJustify is false, drawing goes back to the stock
 * TextView. onDraw calls drawJustifiedText, which walks the lines of the current Layout and hands
 * each substring to drawJustifiedLine. That method trims trailing whitespace and decides, line by
 * line, whether to spread the characters or draw the line as one run.
 */
package com.example.administrator.shawbevframe.controls;

import android.content.Context;
import android.graphics.Canvas;
import android.support.v7.widget.AppCompatTextView;
import android.text.Layout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;

//实现两端对齐效果的TextView
public class AlignAtTextView extends android.support.v7.widget.AppCompatTextView {
    /**
     * Starts true, so justified drawing is on unless setTextJustify(false) is called;
     * setTextJustify does not invalidate, so a change shows at the next draw.
     */
    private boolean textJustify = true;

    public AlignAtTextView(Context context) {
        super(context);
    }

    public AlignAtTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AlignAtTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private String trimTrailingWhitespace(String source) {
        // Only trailing characters at or below the space code point are cut, so leading
        // indentation stays; for example "ab \n" becomes "ab", and an untouched string is returned
        // as is.
        int end = source.length();
        // 去掉末尾的空格和不可见字符
        while (end > 0 && source.charAt(end - 1) <= ' ') {
            end--;
        }
        return end < source.length() ? source.substring(0, end) : source;
    }

    private void drawJustifiedText(Canvas canvas) {
        TextPaint paint = getPaint();
        String tempText = getText().toString();
        if (TextUtils.isEmpty(tempText)) {
            return;
        }
        //逐行读取
        Layout textLayout = getLayout();
        // The first baseline is approximated as top padding plus text size, and each later line
        // just adds getLineHeight rather than reading the Layout's own baselines.
        int y = (int) (getPaddingTop() + getTextSize());
        for(int i=0;i<textLayout.getLineCount();i++) {
            int lineStart = textLayout.getLineStart(i);
            int lineEnd = textLayout.getLineEnd(i);
            // Each substring still carries the line's trailing space or newline, which
            // drawJustifiedLine trims before measuring.
            String line = tempText.substring(lineStart, lineEnd);
            drawJustifiedLine(canvas, line, y, paint);
            //移动一行高度的值
            y += getLineHeight();
        }
    }

    // 剩余宽度大于0且小于两个字宽时才做两端对齐
    private void drawJustifiedLine(Canvas canvas, String line, int y, TextPaint paint) {
        float x = getPaddingLeft();    //起始X坐标
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        line = trimTrailingWhitespace(line);
        //算出单个字符之间的间距
        float slop = width - paint.measureText(line);
        // slop is the leftover pixels in the content width; for example, width 300 and a line
        // measuring 280 give a slop of 20.
        float minSlop = paint.measureText("两字"); // 两个中文字符的宽度
        // Only a line that is short by less than the width of two CJK characters is stretched; a
        // short closing line leaves more room and is drawn as one run.
        if (0 < slop && slop < minSlop) {
            // The slop is shared over the gaps between characters; for example, 20 px over a
            // 5-character line gives 5 px after each character.
            float trunkSlop = slop/(line.length() - 1);
            //对齐显示这一行(其实就是将每个字分开来显示)
            for(int i=0;i<line.length();++i) {
                char item = line.charAt(i);
                float measureText = paint.measureText(String.valueOf(item));
                canvas.drawText(String.valueOf(item), x, y, paint);
                // Each character advances by its own width plus the gap, so the last character
                // ends at the right content edge.
                x += measureText + trunkSlop;
            }
        }
        else {
            // 其余情况不做两端对齐
            canvas.drawText(line, x, y, paint);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if(!textJustify) {
            super.onDraw(canvas);
        }
        else{
            drawJustifiedText(canvas);
        }
    }

    public void setTextJustify(boolean textJustify) {
        this.textJustify = textJustify;
    }
}
