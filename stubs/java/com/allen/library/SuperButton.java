// Stand-in for SuperButton of SuperTextView (com.allen.library), which no Maven registry serves
// (JitPack only): a button drawn on a GradientDrawable shape (type, solid colour, corner radius,
// stroke, optional pressed-colour selector), set in code or from the layout attributes
// sShapeType/sSolidColor/sCornersRadius/sStrokeColor/sStrokeWidth/sUseSelector/sSelectorNormalColor/
// sSelectorPressedColor (declared in res/values/attrs_stubs.xml).
package com.allen.library;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatButton;

import java.util.Arrays;

public class SuperButton extends AppCompatButton {
    private static final String[] ATTRS = {"sShapeType", "sSolidColor", "sCornersRadius", "sStrokeColor",
            "sStrokeWidth", "sUseSelector", "sSelectorNormalColor", "sSelectorPressedColor"};

    private int shapeType = GradientDrawable.RECTANGLE;
    private int solidColor = Color.TRANSPARENT;
    private float cornersRadius;
    private int strokeColor = Color.TRANSPARENT;
    private int strokeWidth;
    private boolean useSelector;
    private int selectorNormalColor = Color.TRANSPARENT;
    private int selectorPressedColor = Color.TRANSPARENT;

    public SuperButton(Context context) {
        this(context, null);
    }

    public SuperButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        // The shape replaces the background only when the layout asks for one.
        if (attrs != null && readAttrs(context, attrs)) setUseShape();
    }

    private boolean readAttrs(Context context, AttributeSet attrs) {
        boolean any = false;
        int[] ids = new int[ATTRS.length];
        int n = 0;
        for (String name : ATTRS) {
            int id = context.getResources().getIdentifier(name, "attr", context.getPackageName());
            if (id != 0) ids[n++] = id;
        }
        if (n == 0) return false;
        int[] sorted = Arrays.copyOf(ids, n);
        Arrays.sort(sorted);
        TypedArray a = context.obtainStyledAttributes(attrs, sorted);
        try {
            for (int i = 0; i < sorted.length; i++) {
                if (!a.hasValue(i)) continue;
                any = true;
                String name = context.getResources().getResourceEntryName(sorted[i]);
                switch (name) {
                    case "sShapeType": shapeType = a.getInt(i, shapeType); break;
                    case "sSolidColor": solidColor = a.getColor(i, solidColor); break;
                    case "sCornersRadius": cornersRadius = a.getDimension(i, cornersRadius); break;
                    case "sStrokeColor": strokeColor = a.getColor(i, strokeColor); break;
                    case "sStrokeWidth": strokeWidth = a.getDimensionPixelSize(i, strokeWidth); break;
                    case "sUseSelector": useSelector = a.getBoolean(i, useSelector); break;
                    case "sSelectorNormalColor": selectorNormalColor = a.getColor(i, selectorNormalColor); break;
                    case "sSelectorPressedColor": selectorPressedColor = a.getColor(i, selectorPressedColor); break;
                    default: break;
                }
            }
        } finally {
            a.recycle();
        }
        return any;
    }

    public SuperButton setShapeType(int shapeType) {
        this.shapeType = shapeType;
        return this;
    }

    public SuperButton setShapeSolidColor(int color) {
        this.solidColor = color;
        setUseShape();
        return this;
    }

    public SuperButton setShapeCornersRadius(float radius) {
        this.cornersRadius = radius;
        return this;
    }

    public SuperButton setShapeUseSelector(boolean useSelector) {
        this.useSelector = useSelector;
        return this;
    }

    public SuperButton setShapeSelectorNormalColor(int color) {
        this.selectorNormalColor = color;
        return this;
    }

    public SuperButton setShapeSelectorPressedColor(int color) {
        this.selectorPressedColor = color;
        return this;
    }

    private GradientDrawable shape(int color) {
        GradientDrawable d = new GradientDrawable();
        d.setShape(shapeType);
        d.setColor(color);
        if (cornersRadius > 0) d.setCornerRadius(cornersRadius);
        if (strokeWidth > 0) d.setStroke(strokeWidth, strokeColor);
        return d;
    }

    /** Applies the shape settings as the background. */
    public void setUseShape() {
        if (useSelector) {
            StateListDrawable states = new StateListDrawable();
            states.addState(new int[]{android.R.attr.state_pressed}, shape(selectorPressedColor));
            states.addState(new int[]{}, shape(selectorNormalColor));
            setBackground(states);
        } else {
            setBackground(shape(solidColor));
        }
    }
}
