/*
 * Draws a vessel-shaped gauge on a Canvas: an outlined bottom ellipse, a filled column whose
 * height follows progress over total, then an inner mouth, a top rim arc and two side lines over
 * the fill. setProgress only stores the two values, and onDraw reads them on each draw pass, so a
 * new value appears once the view is next drawn. Every drawing step shares one Paint and one
 * RectF, and each step reconfigures them just before use.
 */
package com.quararo.administrator.gysharedwater.act.device.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.example.administrator.shawbevframe.util.DensityUtils;
import com.quararo.administrator.gysharedwater.R;

public class FilterElementView extends View
{
	/**
	 * One Paint is shared by all the getters, and each getter resets it, so a returned paint is
	 * valid only until the next getter is called.
	 */
	private Paint paint;

	/**
	 * Scratch bounds that are rewritten before every oval or arc, so onDraw allocates no
	 * rectangles.
	 */
	private RectF arcBounds;

	private int fillColor,progressColor,
		strokeColor=0xFFFFFFFF;

	private int total,progress;

	public FilterElementView( Context context )
	{
		this( context,null );
	}

	public FilterElementView( Context context,AttributeSet attributeSet )
	{
		this( context,attributeSet,0 );
	}

	public FilterElementView( Context context,AttributeSet attributeSet,int defStyleAttr )
	{
		super( context,attributeSet,defStyleAttr );

		fillColor=ContextCompat.getColor(context,R.color.color_aef428);
		progressColor=ContextCompat.getColor(context,R.color.color_9cd829);
		initialize();
	}

	private Paint getColorPaint(int col)
	{
		paint.reset();
		paint.setFlags( Paint.ANTI_ALIAS_FLAG );
		paint.setStyle( Paint.Style.FILL );
		paint.setStrokeWidth( DensityUtils.dp2px(getContext(),1) );
		paint.setColor( col );
		paint.setStrokeCap( Paint.Cap.ROUND );
		return paint;
	}

	private void initialize()
	{
		paint=new Paint();
		arcBounds=new RectF();
	}

	private Paint getLinePaint()
	{
		paint.reset();
		paint.setStrokeWidth( DensityUtils.dp2px(getContext(),1) );
		paint.setColor( strokeColor );
		paint.setAntiAlias( true );
		return paint;
	}

	private Paint getOverPaint()
	{
		paint.reset();
		paint.setFlags( Paint.ANTI_ALIAS_FLAG );
		paint.setStyle( Paint.Style.STROKE );
		paint.setStrokeWidth( DensityUtils.dp2px( getContext(),1 ) );
		paint.setColor( strokeColor );
		paint.setStrokeCap( Paint.Cap.ROUND );
		return paint;
	}

	private Paint getRectPaint()
	{
		paint.reset();
		paint.setColor( fillColor );
		paint.setStyle( Paint.Style.FILL );
		paint.setAntiAlias( true );
		return paint;
	}

	public void setProgress(int progress,int total)
	{
		this.progress=progress;
		this.total=total;
	}
	@Override
	protected void onDraw( Canvas canvas )
	{
		super.onDraw( canvas );
		int height=getHeight();
		int width=getWidth();

		// 绘制椭圆外轮廓
		arcBounds.left=0;
		arcBounds.top=height-DensityUtils.dp2px( getContext(),8F );
		arcBounds.right=width;
		arcBounds.bottom=height;
		canvas.drawOval( arcBounds,getOverPaint() );

		// 进度显示
		if( this.progress>0 )
		{
			// 矩形显示
			float curHeightBf=((float)(height-DensityUtils.dp2px( getContext(),16F ))*this.progress/(total==0?1:total));
			canvas.drawRect(
					DensityUtils.dp2px(getContext(),2),
					height-DensityUtils.dp2px(getContext(),4F)-curHeightBf,
					width-DensityUtils.dp2px(getContext(),2),
					height-DensityUtils.dp2px(getContext(),6),
					getRectPaint()
			);
			arcBounds.left=DensityUtils.dp2px(getContext(),2);
			arcBounds.top=height-DensityUtils.dp2px(getContext(),8F)-curHeightBf;
			arcBounds.right=width-DensityUtils.dp2px(getContext(),2);
			arcBounds.bottom=height-curHeightBf;
			// When the top ellipse of the fill comes within 10dp of the view top, it would overlap
			// the rim. A 288-degree arc starting at -54 degrees is drawn instead, which leaves a
			// 72-degree gap centred on the top, the same shape as the rim arc drawn later.
			if( arcBounds.top<=DensityUtils.dp2px(getContext(),10F) )
				canvas.drawArc(arcBounds,-54.000004F,288F,false,getColorPaint(progressColor));
			else
				canvas.drawOval( arcBounds,getColorPaint(progressColor) );
			// An ellipse in the fill colour over the column's base rounds off its lower edge
			// inside the outer outline.
			arcBounds.left=DensityUtils.dp2px( getContext(),2 );
			arcBounds.top=height-DensityUtils.dp2px( getContext(),10 );
			arcBounds.right=width-DensityUtils.dp2px( getContext(),2 );
			arcBounds.bottom=height-DensityUtils.dp2px( getContext(),2 );
			canvas.drawOval( arcBounds,getColorPaint( fillColor ) );
		}

		// 绘制椭圆内轮廓
		float l=width*0.6F;
		float cenCenLeft=(width-l)/2;
		float cenCenRight=cenCenLeft+l;
		arcBounds.left=cenCenLeft;
		arcBounds.top=0;
		arcBounds.right=cenCenRight;
		arcBounds.bottom=DensityUtils.dp2px( getContext(),4F);
		canvas.drawOval( arcBounds,getOverPaint() );
		canvas.drawLine( cenCenLeft,DensityUtils.dp2px( getContext(),2 ),
				cenCenLeft,DensityUtils.dp2px( getContext(),7 ),
				getLinePaint());
		canvas.drawLine(cenCenRight,DensityUtils.dp2px(getContext(),2),
				cenCenRight,DensityUtils.dp2px(getContext(),7),
				getLinePaint());
		arcBounds.left=cenCenLeft;
		arcBounds.top=DensityUtils.dp2px(getContext(),4F);
		arcBounds.right=cenCenRight;
		arcBounds.bottom=DensityUtils.dp2px(getContext(),10);
		canvas.drawArc(arcBounds,0F,180F,false,getOverPaint());

		// 绘制上边缘
		arcBounds.left=0F;
		arcBounds.top=DensityUtils.dp2px(getContext(),5F);
		arcBounds.right=width;
		arcBounds.bottom=DensityUtils.dp2px(getContext(),13F);
		canvas.drawArc(arcBounds,-54.000004F,288F,false,getOverPaint());
		canvas.drawLine( 0,DensityUtils.dp2px( getContext(),9 ),
				0,height-DensityUtils.dp2px( getContext(),4 ),
				getLinePaint());
		canvas.drawLine(width,DensityUtils.dp2px(getContext(),9),
				width,height-DensityUtils.dp2px(getContext(),4),
				getLinePaint());
	}
}
