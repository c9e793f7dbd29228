/*
 * Screen that guides the user through enabling this app's input method and then choosing it.
 * onCreate binds the views, sets the title and wires the two step buttons to the system input
 * settings and to the input method picker. onResume calls syncstate, so the buttons show the
 * current state each time the user comes back from those system screens. onClick posts InputAction
 * events on the default EventBus for a fixed set of test keys.
 */
package com.privatra.autotools.core.inputevent;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.allen.library.SuperButton;
import com.blankj.utilcode.util.AppUtils;
import com.privatra.autotools.R;
import com.privatra.event.InputAction;
import com.privatra.ui.input.InputService;
import com.privatra.utils.IntentUtils;
import com.privatra.utils.KeyboardUtils;

import org.greenrobot.eventbus.EventBus;

public class InputSettingActivity extends AppCompatActivity {

    private TextView title ;
    private SuperButton firststep;
    private SuperButton secondstep;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_input_setting);
        title =findViewById(R.id.title);
        firststep =findViewById(R.id.firststep);
        secondstep =findViewById(R.id.secondstep);

        // The title is the app name followed by the Chinese word for input method.
        title.setText(AppUtils.getAppName()+"输入法");


        firststep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Step one opens the system screen where the input method can be enabled.
                IntentUtils.toInputSettings();
            }
        });
        secondstep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Step two opens the picker that switches the active input method.
                KeyboardUtils.showSoftInputPicker();
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // System settings can change while this screen is hidden, so the button state is checked
        // again on every resume and not only once in onCreate.
        syncstate();

    }

    /**
     * If this app's package is already in the input package list, step one is greyed out and made
     * unclickable. Otherwise it is blue and clickable. Step two ends up blue and clickable in both
     * branches.
     */
    private void syncstate(){
        if (KeyboardUtils.getInputPackageList().contains(getPackageName())){
            firststep.setClickable(false);
            firststep.setShapeSolidColor(Color.GRAY);
        }else{
            firststep.setClickable(true);
            firststep.setShapeSolidColor(Color.BLUE);
        }
        if (KeyboardUtils.isInputPackage(getPackageName())){
            secondstep.setClickable(true);
            secondstep.setShapeSolidColor(Color.BLUE);
        }else{
            secondstep.setClickable(true);
            secondstep.setShapeSolidColor(Color.BLUE);
        }
    }

    /**
     * Each recognised view id posts an InputAction on the default EventBus. Character and text
     * keys use ACTION_TEXT with their text, and delete uses ACTION_DELETE with empty text. Any other id posts a
     * fallback text with -2 as its third argument.
     */
    public void onClick(View view){
        // Ids are tested in order, and each branch posts exactly one event.
        if (view.getId() == R.id.a) {
            EventBus.getDefault().post(new InputAction(InputService.ACTION_TEXT, "a",1));
        } else if (view.getId() == R.id.A) {
            EventBus.getDefault().post(new InputAction(InputService.ACTION_TEXT, "A",1));
        } else if (view.getId() == R.id.z) {
            EventBus.getDefault().post(new InputAction(InputService.ACTION_TEXT, "z",1));
        } else if (view.getId() == R.id.delete) {
            EventBus.getDefault().post(new InputAction(InputService.ACTION_DELETE, "",3));
        } else if (view.getId() == R.id.ceshi) {
            EventBus.getDefault().post(new InputAction(InputService.ACTION_TEXT, "测试",2));
        } else if (view.getId() == R.id.ceshilong) {
            EventBus.getDefault().post(new InputAction(InputService.ACTION_TEXT, "这是一个测试的长文本 这里是为了测试输入唱本的需求和各种需要 123456789asdfghjkll;'qwerttuiioop[]zx,.x,v/.,?'><!@##$$~*&*\\,0",0));
        } else if (view.getId() == R.id.n1) {
            EventBus.getDefault().post(new InputAction(InputService.ACTION_TEXT, "1",0));
        } else {
            EventBus.getDefault().post(new InputAction(InputService.ACTION_TEXT, "没有输出文本",-2));
        }
    }

}
