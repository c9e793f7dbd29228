/*
 * Scrolling edit form for a script's metadata, inflated from view_script_edit. setScript stores
 * the script and copies its name and description into the fields. getScript writes name,
 * description, tags, level and features back into that same object, creating a new Script when
 * none was set. uploadscript sends getScript() through Scripts.uploadScript, while save goes on to
 * saveupload and Scripts.updateScript only when the stored script has an _id. Checking the publish
 * box expands the publish section, and unchecking it collapses it.
 */
package com.privatra.ui.scripts;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.github.aakira.expandablelayout.ExpandableLinearLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.privatra.autotools.R;
import com.privatra.autotools.core.script.Scripts;
import com.privatra.config.UserManager;
import com.privatra.config.bean.config.Script;
import com.privatra.utils.Callback;

import java.util.ArrayList;
import java.util.List;

public class ScriptUpdateConfigEditView extends NestedScrollView {
    TextInputEditText ti_level;
    TextInputEditText ti_pay_coin;
    TextInputEditText tiname;
    TextInputEditText tirunconfig;
    TextInputEditText tiversion;
    TextInputEditText tidesc;
    TextInputEditText titags;
    TextInputEditText tifeatures;
    RadioGroup rgtype;
    CheckBox cbpublish;
    ExpandableLinearLayout exppublish;
    EditText editText;

    /**
     * The object being edited; getScript mutates and returns this same instance, so repeated calls
     * keep returning it.
     */
    Script script;

    public ScriptUpdateConfigEditView(@NonNull Context context) {
        super(context);
        initview(context, null);
    }

    public ScriptUpdateConfigEditView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initview(context, attrs);
    }

    private void initview(Context context, AttributeSet attrs) {
        inflate(context, R.layout.view_script_edit, this);
        tiname = findViewById(R.id.ti_name);
        titags = findViewById(R.id.ti_tags);
        rgtype = findViewById(R.id.rg_type);
        tifeatures = findViewById(R.id.ti_features);
        tidesc = findViewById(R.id.ti_desc);
        tiversion = findViewById(R.id.ti_version);
        tirunconfig = findViewById(R.id.ti_runconfig);
        ti_level = findViewById(R.id.ti_level);
        ti_pay_coin = findViewById(R.id.ti_pay_coin);
        cbpublish = findViewById(R.id.cb_publish);
        exppublish = findViewById(R.id.exp_publish);
        editText = findViewById(R.id.et_script);


        // Ties the publish section's expanded state directly to the checkbox state.
        cbpublish.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                exppublish.setExpanded(b);
            }
        });
        rgtype.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
            }
        });
    }

    /**
     * The script must be non-null, since refreshData reads its fields without a check.
     */
    public void setScript(Script script) {
        this.script = script;
        refreshData();
    }

    private void refreshData() {
        tiname.setText(script.name);
        // An empty description leaves whatever text the field already had.
        if (!TextUtils.isEmpty(script.desc)) {
            tidesc.setText(script.desc);
        }

        switch (script.type) {
            case 0:

                break;
            case 1:

                break;
        }
    }

    /**
     * Creates the script on the first call when none was set; after that, each call writes the
     * form values over the fields of that object.
     */
    public Script getScript() {
        if (script == null) {
            script = new Script();
        }

        if (!TextUtils.isEmpty(tiname.getText().toString())) {
            script.setName(tiname.getText().toString());
        } else {
            // An empty name falls back to the current user's nickname followed by 的工具.
            script.setName(UserManager.getInstance().getUser().nickname + "的工具");
        }
        script.setDesc(tidesc.getText().toString());

        // Tags are split on the full-width comma ，, so "a，b" gives two tags while "a,b" stays one
        // tag; an empty field leaves the existing tags untouched.
        if (!TextUtils.isEmpty(titags.getText().toString())) {
            List<String> tag = new ArrayList<>();
            String[] tags = titags.getText().toString().split("，");
            for (int i = 0; i < tags.length; i++) {
                tag.add(tags[i]);
            }
            script.setTag(tag);
        }
        // An empty level becomes 0. Text that is not a whole number leaves the level unchanged.
        if (TextUtils.isEmpty(ti_level.getText().toString())) {
            script.setLevel(0);
        } else {
            try {
                script.setLevel(Integer.parseInt(ti_level.getText().toString()));
            } catch (NumberFormatException e) {
                // the level stays as it was
            }
        }
        // Features follow the same rule as tags: they are split on the full-width comma and left
        // unchanged when the field is empty.
        if (!TextUtils.isEmpty(tifeatures.getText().toString())) {
            List<String> features = new ArrayList<>();
            String[] _features = tifeatures.getText().toString().split("，");
            for (int i = 0; i < _features.length; i++) {
                features.add(_features[i]);
            }
            script.setFeatures(features);
        }
        return script;
    }


    /**
     * Reads the form through getScript before uploading, so a view that never got setScript
     * uploads a new Script built from the fields.
     */
    public void uploadscript() {
        Scripts.uploadScript(getScript());
    }

    /**
     * Sends an update only for a script that has an _id, which only setScript can give.
     */
    public void save() {
        if (script != null && !TextUtils.isEmpty(script._id)) {
            saveupload();
        }
    }

    public void saveupload() {
        // The callback ignores its argument, so the outcome of the update has no effect on the
        // form.
        Scripts.updateScript(getScript(), new Callback<Object>() {
            @Override
            public void call(Object obj) {

            }
        });
    }

    public void reset() {

    }
}
