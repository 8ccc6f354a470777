/*
 * An EditText with a clear icon in its right compound drawable slot, shown only while the field is
 * focused and not empty. A touch released over that icon empties the text. initClearIcon runs from
 * the constructor and hooks the view up as its own focus listener and text watcher. Focus and text
 * callbacks share hasFocus to decide visibility, and the touch handler treats a non-null right
 * drawable as a visible icon.
 */
package com.example.administrator.shawbevframe.controls;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.example.administrator.shawbevframe.R;

public class ClearEditText extends AppCompatEditText implements TextWatcher, View.OnFocusChangeListener {


    /**
     * 删除按钮的引用
     */
    private Drawable clearDrawable;

    // 控件是否有焦点
    private boolean hasFocus;

    /**
     * Chains through the two-argument constructor to the three-argument one, so initClearIcon runs
     * exactly once whichever constructor is used.
     */
    public ClearEditText(Context context) {
        this(context,null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        // The platform editTextStyle is the default style, so an unstyled field still looks like a
        // standard EditText.
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initClearIcon(context);
    }

    /**
     * Registering this view with setOnFocusChangeListener means any listener set later from
     * outside replaces it, and the icon then no longer follows focus.
     */
    private void initClearIcon(Context context) {
        // 获得删除按钮的引用
        //getCompoundDrawables() 依次返回的是左，上，右，下图片(没有则为null)
        clearDrawable = getCompoundDrawables()[2];
        // An XML right drawable becomes the clear icon; the bundled gray icon is used only when
        // that slot is empty.
        if (clearDrawable == null) {
            clearDrawable = ContextCompat.getDrawable(context, R.drawable.ic_highlight_off_gray_24dp);

        }
        // setCompoundDrawables uses the drawable's existing bounds, so they are set here to the
        // intrinsic size, or the icon would not show; the icon then starts hidden.
        clearDrawable.setBounds(0, 0, clearDrawable.getIntrinsicWidth(), clearDrawable.getIntrinsicHeight());
        // 默认设置隐藏图标
        setClearIconVisible(false);
        // 设置焦点改变的监听
        setOnFocusChangeListener(this);
        // 设置输入框里面内容发生改变的监听
        addTextChangedListener(this);
    }


    /**
     * 因为我们不能直接给EditText设置点击事件，所以我们用记住我们按下的位置来模拟点击事件
     * 当我们按下的位置 在EditText的宽度 - 图标到控件右边的间距 - 图标的宽度 和
     * EditText的宽度 - 图标到控件右边的间距之间我们就算点击了图标，竖直方向就没有考虑
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (getCompoundDrawables()[2] != null) {

                // The hit zone runs from the start of the total right padding, icon included, to
                // the inner edge of the plain right padding; for example, width 500, total 72 and
                // plain 16 give X from 428 to 484.
                boolean touchable = event.getX() > (getWidth() - getTotalPaddingRight())
                        && (event.getX() < ((getWidth() - getPaddingRight())));

                if (touchable) {
                    // Emptying the text fires onTextChanged, which hides the icon while focused;
                    // super still gets the event, so cursor handling continues.
                    this.setText("");
                }
            }
        }
        return super.onTouchEvent(event);
    }

    /**
     * 当ClearEditText焦点发生变化的时候，判断里面字符串长度设置清除图标的显示与隐藏
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Stored for onTextChanged, which only updates the icon while focused.
        this.hasFocus = hasFocus;
        if (hasFocus) {
            setClearIconVisible(getText().length() > 0);
        } else {
            setClearIconVisible(false);
        }
    }

    /**
     * 设置清除图标的显示与隐藏，调用setCompoundDrawables为EditText绘制上去
     *
     * @param visible
     */
    protected void setClearIconVisible(boolean visible) {
        Drawable right = visible ? clearDrawable : null;
        // The left, top and bottom drawables are read back and kept, so only the right slot
        // changes.
        setCompoundDrawables(getCompoundDrawables()[0],
                getCompoundDrawables()[1],
                right,
                getCompoundDrawables()[3]);
    }


    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    /**
     * 当输入框里面内容发生变化的时候回调的方法
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Changes made while unfocused do not touch the icon; it is already hidden then and is
        // recomputed on the next focus gain.
        if (hasFocus) {
            setClearIconVisible(s.length() > 0);
        }
    }


}
