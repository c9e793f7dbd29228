/*
 * A clickable header row holding a checkbox, a centre label and an expand indicator. Clicking the
 * row flips the expandable flag, animates the indicator, switches the background between the
 * expanded and collapsed colours, and reports the new state to a single listener. XML attributes
 * are read once in initview before inflation, and the text setters re-run changeViewState to
 * refresh the views. The checkbox's checked state is kept apart from the expanded state.
 */
package com.privatra.autotools.core.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.privatra.autotools.R;
import com.privatra.widget.expandable.ExpandableItemIndicator;

public class CheckExpandableIndicatorView extends RelativeLayout {
    ExpandableItemIndicator indicator;
    CheckBox checkBox;
    TextView centertextview;
    //是否展开
    public boolean expandable = false;
    //标题文本
    String centertext=null;
    //展开的后景色
    int expandcolor = 0xffffffff;
    //非展开的背景色
    int noexpandcolor = 0xffffffff;
    //选择的文本内容
    String checktext = "选择文本";
    String expandtext = null;
    String noexpandtext = null;
    int checktextcolor = 0xff000000;
    int centertextcolor = 0xff888888;


    /**
     * Holds only one listener; it is called from toggleExpandableState and not from setExpandable.
     */
    ExpandChangeListener mExpandChangeListener;

    /**
     * Despite its name, the method reports the expanded state: the second argument is the
     * expandable flag.
     */
    public interface ExpandChangeListener{
        void onCheckedChanged(CheckExpandableIndicatorView buttonView, boolean isChecked);
    }

    public CheckExpandableIndicatorView(Context context) {
        super(context);
        initview(context,null);
    }

    public CheckExpandableIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initview(context, attrs);
    }
    /**
     * Attributes are read by index into R.styleable.CheckExpandableIndicator, so the indices
     * follow the order of that styleable array; the colours fall back to the current field values,
     * while absent strings become null. The TypedArray is recycled only after every read, and the
     * views are then inflated and found before any colour or text is applied to them.
     */
    private void initview(Context context,AttributeSet attrs){
        if(attrs!=null){
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.CheckExpandableIndicator);
            expandable = typedArray.getBoolean(4,false);
            expandcolor = typedArray.getColor(5,expandcolor);
            noexpandcolor = typedArray.getColor(7,noexpandcolor);
            checktext = typedArray.getString(3);
            centertext = typedArray.getString(0);
            expandtext = typedArray.getString(6);
            noexpandtext = typedArray.getString(8);

            checktextcolor = typedArray.getColor(2,checktextcolor);
            centertextcolor = typedArray.getColor(1,centertextcolor);
            typedArray.recycle();
        }
        inflate(getContext(), R.layout.view_checkexpandableindicator,this);
        indicator = findViewById(R.id.indicator);
        checkBox = findViewById(R.id.check);
        centertextview = findViewById(R.id.center);

        checkBox.setTextColor(checktextcolor);
        centertextview.setTextColor(centertextcolor);

        // A click on the row toggles expansion; the checkbox keeps its own checked state.
        setOnClickListener((v)->{
            CheckExpandableIndicatorView.this.toggleExpandableState();
        });
        // Applies the initial texts and background from the attribute values; the indicator is not
        // set here.
        changeViewState();
    }

    private void notifyListener(){
        if(mExpandChangeListener!=null){
            mExpandChangeListener.onCheckedChanged(this,expandable);
        }
    }

    /**
     * 中间文本
     * @return 返回中间文本
     */
    public String getCentertext() {
        return centertext;
    }

    /**
     * The text setters all call changeViewState so the change shows at once.
     */
    public void setCentertext(String centertext) {
        this.centertext = centertext;
        changeViewState();
    }

    public String getChecktext() {
        return checktext;
    }

    public void setChecktext(String checktext) {
        this.checktext = checktext;
        changeViewState();
    }

    public String getExpandtext() {
        return expandtext;
    }

    public void setExpandtext(String expandtext) {
        this.expandtext = expandtext;
        changeViewState();
    }

    public String getNoexpandtext() {
        return noexpandtext;
    }

    public void setNoexpandtext(String noexpandtext) {
        this.noexpandtext = noexpandtext;
        changeViewState();
    }

    public int getChecktextcolor() {
        return checktextcolor;
    }

    /**
     * The colour setters apply straight to the view, without a full changeViewState.
     */
    public void setChecktextcolor(int checktextcolor) {
        this.checktextcolor = checktextcolor;
        checkBox.setTextColor(checktextcolor);
    }

    public int getCentertextcolor() {
        return centertextcolor;
    }

    public void setCentertextcolor(int centertextcolor) {
        this.centertextcolor = centertextcolor;
        centertextview.setTextColor(centertextcolor);
    }

    /**
     * checktext is always applied, so null clears the checkbox text, while a null centertext
     * leaves the label's previous text in place.
     */
    private void changeViewState(){
        checkBox.setText(checktext);
        if(centertext!=null)
            centertextview.setText(centertext);
        if(expandable){
            setBackgroundColor(getExpandcolor());
        }else {
            setBackgroundColor(getNoexpandcolor());
        }
    }

    public boolean isExpandable() {
        return expandable;
    }

    /**
     * Stores the flag only; the background changes on the next changeViewState or toggle, and the
     * next toggle flips from this stored value.
     */
    public void setExpandable(boolean expandable) {
        this.expandable = expandable;
    }

    public int getExpandcolor() {
        return expandcolor;
    }

    /**
     * Stored only; the new colour appears on the next toggle or changeViewState.
     */
    public void setExpandcolor(int expandcolor) {
        this.expandcolor = expandcolor;
    }

    public int getNoexpandcolor() {
        return noexpandcolor;
    }

    public void setNoexpandcolor(int noexpandcolor) {
        this.noexpandcolor = noexpandcolor;
    }

    /**
     * The listener is notified last, so it sees the new state and the finished background; for
     * example, false becomes true, the expandcolor background is set, and the listener receives
     * true.
     */
    private void toggleExpandableState(){
        expandable = !expandable;
        indicator.setExpandedState(expandable,true);
        changeBackColor();
        notifyListener();
    }

    private void changeBackColor(){
        if(expandable){
            setBackgroundColor(getExpandcolor());
        }else {
            setBackgroundColor(getNoexpandcolor());
        }
    }

    public void setOnExpandChangeListener(ExpandChangeListener listener){
        this.mExpandChangeListener = listener;
    }

    /**
     * Also re-runs changeViewState, which reapplies the texts and the background for the current
     * expandable value.
     */
    public void setChecked(boolean checked){
        checkBox.setChecked(checked);
        changeViewState();
    }

    public boolean isChecked(){
        return checkBox.isChecked();
    }

}
