/*
 * Draws audio samples as a mirrored waveform. Each sample in the list passed to setVoiceList
 * becomes a vertical line symmetric about the view's center, clamped 35 px inside the top and
 * bottom edges, drawn over a horizontal center line. Colors and stroke widths come from XML
 * attributes with defaults and are applied to two Paint objects in init. The setters update both
 * the field and its Paint, then redraw.
 */
package com.ef.chat.view.voicedictate;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.ef.chat.R;
import com.ef.utils.JfResourceUtil;

import java.util.ArrayList;

/**
 * 语音听写波形view
 */
public class VoiceDictateWaveView extends View {


    private Paint mPaint;
    private Paint center;

    private int marginRight = 0;
    private int marginLeft = 0;
    private float divider = 0;

    /**
     * Total vertical padding; lines are clamped to half of it, 35 px, from the top and bottom.
     */
    private int line_off = 70;//位移
    /**
     * Only sets horizontal spacing: with 100, the width is split into 16000 / 100 * 20 = 3200
     * sample slots.
     */
    public int rateX = 100;//抽样倍率
    public int rateY = 0;//抽样扭曲倍率


    ArrayList<Short> buf = new ArrayList<>();

    // 中心线颜色,线宽,震动线颜色,宽度
    private int centerLineColor;
    private int centerLineSize;
    private int waveFromLineColor;
    private int waveFromLineSize;


    public VoiceDictateWaveView(Context context) {
        this(context, null);
    }

    public VoiceDictateWaveView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public VoiceDictateWaveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.VoiceDictateWaveView);
        centerLineColor = typedArray.getColor(R.styleable.VoiceDictateWaveView_wave_center_line_color, Color.parseColor("#CCCCCC"));
        centerLineSize = typedArray.getInteger(R.styleable.VoiceDictateWaveView_wave_center_line_size, 1);
        waveFromLineColor = typedArray.getColor(R.styleable.VoiceDictateWaveView_wave_from_line_color, Color.parseColor("#3A8EE6"));
        waveFromLineSize = typedArray.getInteger(R.styleable.VoiceDictateWaveView_wave_from_line_size, 3);
        typedArray.recycle();
        init();
    }

    public void setVoiceList(ArrayList<Short> buf) {
        // Keeps the caller's list itself and requests a redraw, so later changes to that list show
        // on the next draw.
        this.buf = buf;
        invalidate();

    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(JfResourceUtil.getSkinColor(R.color.common_fg_color));

        int centery = getHeight() / 2;
        simpleDraw(canvas, buf, centery);

    }


    void simpleDraw(Canvas canvas, ArrayList<Short> buf, int centery) {

        float startx = 0;
        float stopx = 0;
        // Pixels per sample: on a 1000 px view with zero margins, 1000 / 3200 = 0.3125, so 3200
        // samples fill the width.
        divider = (float) ((getWidth() - marginRight - marginLeft) / (16000.0f / rateX * 20.0));

        // Maps full scale 32767 onto the usable height; a 170 px view gives 32767 / 100 = 327 with
        // integer division, and max(..., 1) prevents division by zero.
        rateY = 32767 / Math.max(getHeight() - line_off, 1);

        float linepos = (float) ((getHeight() - line_off) * 0.5f);

        // The center line lands at (h minus 70) / 2 + 35, which is h / 2.
        canvas.drawLine(0, linepos + line_off / 2.0f, getWidth(), linepos + line_off / 2.0f, center);
        for (int i = 0; i < buf.size(); i++) {
            // stopx and starty are y coordinates. A sample of 3270 with rateY 327 on a 170 px view
            // gives 10 + 85 = 95, mirrored to 170 minus 95 = 75.
            stopx = (float) buf.get(i) / rateY + centery;
            startx = i * divider;

            // With zero margins, samples past index width / divider + 1 are pushed beyond the
            // right edge.
            if (getWidth() - (i - 1) * divider <= marginRight) {
                startx = getWidth() + marginRight;
            }

            float starty = getHeight() - stopx;
            // Both ends are clamped into the range 35 to h minus 36.
            if (stopx < line_off / 2.0f) {
                stopx = line_off / 2.0f;
            }

            if (stopx > getHeight() - line_off / 2.0f - 1) {
                stopx = getHeight() - line_off / 2.0f - 1;
            }


            if (starty < line_off / 2.0f) {
                starty = line_off / 2.0f;
            }

            if (starty > getHeight() - line_off / 2.0f - 1) {
                starty = getHeight() - line_off / 2.0f - 1;
            }
            canvas.drawLine(startx, stopx, startx, starty, mPaint);

        }

    }
    public byte[] getBytes(short s)
    {
        byte[] buf = new byte[2];
        // Splits little-endian: s = 0x1234 gives {0x34, 0x12}.
        for(int i = 0; i < buf.length;i ++,s >>= 8)
        {
            buf[i] = (byte)(s & 0x00ff);
        }

        return buf;
    }


    /**
     * Called from the constructor after the attributes are read; the setters below rely on center
     * and mPaint already existing.
     */
    public void init() {
        //中心线
        center = new Paint();
        //设置画笔的颜色
        center.setColor(centerLineColor);
        //设置线宽
        center.setStrokeWidth(centerLineSize);
        //消除锯齿
        center.setAntiAlias(true);
        center.setFilterBitmap(true);

        center.setStyle(Paint.Style.FILL);

        //震动线
        mPaint = new Paint();
        //设置画笔的颜色
        mPaint.setColor(waveFromLineColor);
        //设置线宽
        mPaint.setStrokeWidth(waveFromLineSize);
        //消除锯齿
        mPaint.setAntiAlias(true);
        //消除抖动
        mPaint.setDither(true);
        mPaint.setStyle(Paint.Style.FILL);



    }

    public int getCenterLineColor() {
        return centerLineColor;
    }

    public void setCenterLineColor(int centerLineColor) {
        this.centerLineColor = centerLineColor;
        center.setColor(centerLineColor);
        invalidate();
    }

    public int getCenterLineSize() {
        return centerLineSize;
    }

    public void setCenterLineSize(int centerLineSize) {
        this.centerLineSize = centerLineSize;
        center.setStrokeWidth(centerLineSize);
        invalidate();
    }

    public int getWaveFromLineSize() {
        return waveFromLineSize;
    }

    public void setWaveFromLineSize( int waveFromLineSize ) {
        this.waveFromLineSize = waveFromLineSize;
        mPaint.setStrokeWidth(waveFromLineSize);
        invalidate();
    }

    public int getWaveFromLineColor() {
        return waveFromLineColor;
    }

    public void setWaveFromLineColor( int waveFromLineColor ) {
        this.waveFromLineColor = waveFromLineColor;
        mPaint.setColor(waveFromLineColor);
        invalidate();
    }
}
