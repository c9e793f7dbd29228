/*
 * Edits a cloud script record in a scrollable form. setBmobScript stores the record and copies its
 * fields into the inputs. getBmobScript writes the inputs back into that same stored object and
 * returns it, so setBmobScript must come first. The publish checkbox expands the publish section
 * and updates the stored record at once. Tags and features are typed on one line and split on the
 * full-width comma, and the coin shown has the opposite sign of the stored one.
 */
package com.privatra.autotools.ui.scripts;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.alibaba.fastjson.JSON;
import com.github.aakira.expandablelayout.ExpandableLinearLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.privatra.autotools.R;
import com.privatra.bmob.data.usermake.BmobScript;
import com.privatra.config.bean.config.Pay;

import java.util.ArrayList;
import java.util.List;

public class BmobScriptEditView extends NestedScrollView {

    TextInputEditText tiname,ti_pay_coin,titags,ti_level,tifeatures,tiversion,tidesc,tirunconfig;
    CheckBox cbpublish;
    ExpandableLinearLayout exppublish;
    EditText editText;

    /**
     * The record being edited; null until setBmobScript runs. getBmobScript fills this object
     * rather than creating a new one.
     */
    BmobScript mBmobScript;

    public BmobScriptEditView(@NonNull Context context) {
        super(context);
        initview(context,null);
    }

    public BmobScriptEditView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initview(context,attrs);
    }

    private void initview(Context context, AttributeSet attrs){
        inflate(context,R.layout.view_bmobscriptedit,this);

        tiname = findViewById(R.id.ti_name);
        titags = findViewById(R.id.ti_tags);
        tifeatures = findViewById(R.id.ti_features);
        tidesc = findViewById(R.id.ti_desc);
        tiversion = findViewById(R.id.ti_version);
        tirunconfig = findViewById(R.id.ti_runconfig);
        ti_level = findViewById(R.id.ti_level);
        ti_pay_coin = findViewById(R.id.ti_pay_coin);
        cbpublish = findViewById(R.id.cb_publish);
        exppublish = findViewById(R.id.exp_publish);
        editText = findViewById(R.id.et_script);
        cbpublish.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The listener also fires when refreshData calls setChecked, which writes the same
                // value back into the record. Before any record is set, only the section expands.
                exppublish.setExpanded(isChecked);
                if (mBmobScript!=null){
                    mBmobScript.setIspublish(isChecked);
                }
            }
        });
    }

    public void setBmobScript(BmobScript script){
        this.mBmobScript = script;
        refreshData();
    }

    /**
     * Requires mBmobScript to be set. Desc and content are written only when non-empty, so any
     * text already in those fields stays. Level and coin are always filled (0 when unset), because
     * getBmobScript parses them.
     */
    private void refreshData(){
        tiname.setText(mBmobScript.name);
        // Boolean.TRUE.equals treats a null ispublish as unchecked instead of failing on unboxing.
        cbpublish.setChecked(Boolean.TRUE.equals(mBmobScript.ispublish));
        ti_level.setText(String.valueOf(mBmobScript.level == null ? 0 : mBmobScript.level));
        // The pay field holds a Pay object as JSON text; a null or empty string means no price and
        // shows 0.
        Pay pay = TextUtils.isEmpty(mBmobScript.pay) ? null : JSON.parseObject(mBmobScript.pay, Pay.class);
        // The coin is stored negated, as getBmobScript writes it.
        ti_pay_coin.setText(String.valueOf(pay == null ? 0 : -pay.getCoin()));
        if (!TextUtils.isEmpty(mBmobScript.desc)){
            tidesc.setText(mBmobScript.getDesc());
        }
        if (!TextUtils.isEmpty(mBmobScript.content)){
            editText.setText(mBmobScript.content);
        }
    }

    public BmobScript getBmobScript(){
        mBmobScript.setName(tiname.getText().toString());
        // Desc is copied unconditionally, so an empty field clears the record's description.
        mBmobScript.setDesc(tidesc.getText().toString());
        // Tags are replaced only when the field has text; an empty field leaves the record's
        // existing tags untouched.
        if (!TextUtils.isEmpty(titags.getText().toString())){
            List<String> tags = new ArrayList<>();
            // Example: "a，b" gives ["a","b"] and "a，b，" gives the same, because split drops
            // trailing empty strings; "a,b" with an ASCII comma stays one tag.
            String[] ts = titags.getText().toString().split("，");
            for (int i=0;i<ts.length;i++){
                tags.add(ts[i]);
            }
            mBmobScript.setTags(tags);
        }
        mBmobScript.setContent(editText.getText().toString());
        mBmobScript.setIspublish(cbpublish.isChecked());
        // Level and coin must hold integer text (refreshData fills them); non-numeric input
        // throws NumberFormatException.
        mBmobScript.setLevel(Integer.parseInt(ti_level.getText().toString()));
        Pay pay = new Pay();
        // Example: typing 5 stores a Pay with coin -5, which refreshData shows again as 5.
        pay.setCoin(-Integer.parseInt(ti_pay_coin.getText().toString()));
        mBmobScript.setPay(JSON.toJSONString(pay));
        // Same rule as tags: features change only when the field is non-empty.
        if (!TextUtils.isEmpty(tifeatures.getText().toString())){
            List<String> features = new ArrayList<>();
            String[] fs = tifeatures.getText().toString().split("，");
            for (int i=0;i<fs.length;i++){
                features.add(fs[i]);
            }
            mBmobScript.setFeatures(features);
        }
        return mBmobScript;
    }

}
