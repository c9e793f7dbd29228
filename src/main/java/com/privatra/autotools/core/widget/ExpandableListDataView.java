/*
 * An abstract card with a title, a collapsible RecyclerView and a row of buttons. Clicking the
 * card toggles expansion: expanding shows the list, switches to the pressed colour and calls
 * loadData, while collapsing restores the normal colour and hides the list. Subclasses supply
 * getAdapter and loadData and may override onCreateView.
 */
package com.privatra.autotools.core.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.privatra.autotools.R;
import com.privatra.widget.expandable.ExpandableItemIndicator;

public abstract class ExpandableListDataView extends CardView {
    ExpandableItemIndicator itemIndicator;
    RecyclerView recyclerView;
    LinearLayout horizontalScrollView;
    TextView tvtitle;
    /**
     * Background used while collapsed; getPressbackcolor's field is used while expanded, and
     * subclasses can override either getter.
     */
    public int normarlbackcolor = 0xff88dd88;
    public int pressbackcolor = 0xffddffdd;
    public boolean expandable = false;
    public String mTitle = "标题";
    public ExpandableListDataView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context,attrs);
    }

    public ExpandableListDataView(Context context) {
        this(context,null);
    }

    /**
     * Runs from the constructor, so getTitle, onCreateView and getAdapter overrides execute before
     * the subclass's field initializers and constructor body, and must not depend on subclass
     * fields assigned there.
     */
    private void init(Context context,AttributeSet attrs){
        inflate(context, R.layout.view_running_task,this);
        tvtitle = findViewById(R.id.tv_title);
        itemIndicator = findViewById(R.id.indicator);
        recyclerView = findViewById(R.id.rv_data);
        horizontalScrollView = findViewById(R.id.ll_button);
        tvtitle.setText(getTitle());
        setBackgroundColor(getNormarlbackcolor());
        // Called after the views are found and before the adapter is attached, so a subclass can
        // fill the button row or adjust the views here.
        onCreateView();
        setOnClickListener((v)-> {
            toggleEpandableState();
        });
        recyclerViewSet();
    }
    public int getNormarlbackcolor() {
        return normarlbackcolor;
    }

    public int getPressbackcolor() {
        return pressbackcolor;
    }

    public void recyclerViewSet(){
        recyclerView.setLayoutManager(getLayoutManager());
        recyclerView.setAdapter(getAdapter());
    }

    public void onCreateView(){

    }

    private RecyclerView.LayoutManager getLayoutManager(){
        return new LinearLayoutManager(getContext(),RecyclerView.VERTICAL,false);
    }

    public abstract RecyclerView.Adapter getAdapter();

    /**
     * loadData runs on every expansion, so the data is reloaded each time the card opens;
     * collapsing only hides the list and leaves the adapter as it is.
     */
    public void toggleEpandableState(){
        expandable = !expandable;
        itemIndicator.setExpandedState(expandable,true);
        if(expandable){
            recyclerView.setVisibility(View.VISIBLE);
            setBackgroundColor(getPressbackcolor());
            loadData();
        }else {
            setBackgroundColor(getNormarlbackcolor());
            recyclerView.setVisibility(View.GONE);
        }
    }

    protected  abstract  void loadData();

    public String getTitle() {
        return mTitle;
    }

    /**
     * Stores the value only; the title view was filled once in init.
     */
    public void setTitle(String mTitle) {
        this.mTitle = mTitle;
    }

    public interface DataProvider{
        void loadData();
        String getTitle();
        RecyclerView.LayoutManager getLayoutManager();
        RecyclerView.Adapter  getAdapter();
    }
}
