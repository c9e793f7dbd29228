/*
 * Shows a bottom popup for editing the key/value preferences of a Script. It lists existing keys
 * in an editable RecyclerView and offers a form to append a new string key. Edits write straight
 * into the KeysItem objects in the script's key list, so changes live in that Script object, and
 * nothing here saves it. The list and the add form share mScript.getKeys(), so the adapter's count
 * follows additions made in addnewKey.
 */
package com.privatra.autotools.core.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.SuperButton;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.privatra.autotools.R;
import com.privatra.config.bean.config.KeysItem;
import com.privatra.config.bean.config.Script;
import com.lxj.xpopup.core.BottomPopupView;

public class ScriptKeysPrefPopup extends BottomPopupView {
    private RecyclerView recyclerView;
    private SuperButton bt_close;
    private SuperButton bt_add;
    private TextInputEditText et_add_key;
    private TextInputEditText et_add_value;
    private TextInputEditText et_add_summary;
    private TextView tvvaluetype;
    private String currenttype = "string";
    private Script mScript;

    public ScriptKeysPrefPopup(@NonNull Context context) {
        super(context);
    }

    public ScriptKeysPrefPopup(@NonNull Context context, Script mScript) {
        super(context);
        this.mScript = mScript;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_script_key_pref;
    }

    /**
     * The popup layout is inflated by this point, so all view lookups and listeners are set up
     * here.
     */
    @Override
    protected void onCreate() {
        super.onCreate();
        bt_close = findViewById(R.id.bt_close);
        bt_close.setOnClickListener(v -> dismiss());
        bt_add = findViewById(R.id.bt_add);
        bt_add.setOnClickListener(v -> addnewKey());
        tvvaluetype = findViewById(R.id.tv_data_type);
        tvvaluetype.setOnClickListener(
                v -> showDataType()
        );
        et_add_key = findViewById(R.id.et_add_key);
        et_add_value = findViewById(R.id.et_add_value);
        et_add_summary = findViewById(R.id.et_add_summary);
        recyclerView = findViewById(R.id.rv_script_key_pref);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        KeyAdapter keyAdapter = new KeyAdapter(mScript);
        recyclerView.setAdapter(keyAdapter);
    }

    private void addnewKey() {
        // Key and value are both required, and the summary may be empty. For example, key "speed"
        // with an empty value shows the red toast and adds nothing.
        if (TextUtils.isEmpty(et_add_key.getText().toString()) || TextUtils.isEmpty(et_add_value.getText().toString())) {
            ToastUtils.make().setBgColor(Color.RED).show("新增键名和键值不能为空");
        } else {
            // Appends to the end of the key list. A name already in the list is not checked and
            // becomes another row.
            mScript.getKeys().add(KeysItem.newStringKeysItem(et_add_key.getText().toString(), et_add_value.getText().toString(), et_add_summary.getText().toString()));
            // The position is the new last index, matching the append. A list of 3 keys grows to
            // 4, and the insert is reported at position 3.
            recyclerView.getAdapter().notifyItemInserted(mScript.getKeys().size() - 1);

        }
    }

    private void showDataType() {
    }

    private class KeyAdapter extends RecyclerView.Adapter<KeyViewHolder> {
        private Script script;

        public KeyAdapter(Script script) {
            this.script = script;
        }

        @NonNull
        @Override
        public KeyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

            return new KeyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.holder_script_key_pref, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull KeyViewHolder holder, int position) {
            //初始化绑定属性界面
            holder.bind(script, position);

        }

        @Override
        public int getItemCount() {
            // Counts the popup's mScript keys, which is the same Script passed to this adapter in
            // onCreate.
            return mScript.getKeys().size();
        }
    }

    private class KeyViewHolder extends RecyclerView.ViewHolder {
        TextInputLayout tip_key;
        TextInputEditText et_key;
        /**
         * Kept per holder so the listener from the previous bind can be detached when the holder
         * is recycled.
         */
        TextWatcher watcher;


        public KeyViewHolder(@NonNull View itemView) {
            super(itemView);
            tip_key = itemView.findViewById(R.id.til_key);
            et_key = itemView.findViewById(R.id.et_key);
        }

        public void bind(Script mScript, int position) {
            final KeysItem keysItem = mScript.getKeys().get(position);
            //改变keyname
            tip_key.setHint(keysItem.getName() + ":" + keysItem.getSummary());
            //赋值
            if (watcher != null) {
                et_key.removeTextChangedListener(watcher);
            }
            // A null value is shown as an empty field.
            et_key.setText(keysItem.getValue() != null ? keysItem.getValue() : "");
            watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Empty text is not written back, so clearing the field leaves the previous
                    // value in the KeysItem.
                    if (!TextUtils.isEmpty(s.toString())) {
                        keysItem.setValue(s.toString());
                    }
                }
            };
            et_key.addTextChangedListener(watcher);

        }
    }

}
