/*
 * Pull-to-refresh screen that lists the locally saved tool sources and offers ways to add new
 * ones. It inflates view_edit_tag into itself and puts a LocalTagsAdapter on the list. The list
 * loads once at construction, and each pull reloads it through the adapter. The add button offers
 * four add methods. Two open a TagEditView dialog, one starts a scan, and one parses the clipboard
 * as TagItem JSON and saves it through Pref.
 */
package com.privatra.autotools.core.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.allen.library.SuperButton;
import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.privatra.autotools.R;
import com.privatra.config.bean.config.TagItem;
import com.privatra.constant.Pref;
import com.privatra.event.AppActionRunner;
import com.privatra.theme.widget.ThemeColorSmartRefreshLayout;
import com.privatra.widget.TagEditView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class LocalTagConfigView extends ThemeColorSmartRefreshLayout implements OnRefreshListener {
    RecyclerView recyclerView;
    LocalTagsAdapter localTagsAdapter;
    SuperButton tvadd;

    public LocalTagConfigView(Context context) {
        this( context, null );
    }

    public LocalTagConfigView(Context context, @Nullable AttributeSet attrs) {
        super( context, attrs );
        initview( context, attrs );
    }

    private void initview(Context context, @Nullable AttributeSet attrs) {
        setOnRefreshListener( this);
        // Inflating with this as root attaches the layout's views to this layout, which is why
        // findViewById finds them next.
        inflate( context, R.layout.view_edit_tag, this );
        recyclerView = findViewById( R.id.rv_data );
        tvadd = findViewById( R.id.tv_add );
        tvadd.setOnClickListener( v -> addselect() );
        recyclerView.setLayoutManager( new LinearLayoutManager( context, RecyclerView.VERTICAL, false ) );
        localTagsAdapter = new LocalTagsAdapter( context );
        recyclerView.setAdapter( localTagsAdapter );
        // The adapter has already read the saved tags in its constructor. This call re-reads them
        // and redraws on the UI thread.
        loadData();
    }

    private void addselect() {
        // Each choice is matched by its label text in onSelect below, so a label changed here must
        // be changed there too.
        String[] name = {"手动输入", "扫描二维码", "口令输入", "剪贴板导入"};
        new XPopup.Builder( getContext() ).asCenterList( "添加方式", name, new OnSelectListener() {
            @Override
            public void onSelect(int position, String text) {
                if (text.equals( "手动输入" )) {
                    showEditDialog( "手动输入" );
                } else if (text.equals( "扫描二维码" )) {
                    AppActionRunner.scan( getContext(), -1 );
                } else if (text.equals( "口令输入" )) {
                    showEditDialog( "口令输入" );
                } else if (text.equals( "剪贴板导入" )) {
                    addFromClip();
                }
            }
        } ).show();

    }

    private void addFromClip() {
        // An empty clip shows a prompt to copy again instead of being parsed.
        String clip = ClipboardUtils.getText().toString();
        if (!TextUtils.isEmpty( clip )) {
            try {
                // fastjson maps the JSON fields onto TagItem. A null result and a parse exception
                // both end in a toast, and the exception message is appended in the second case.
                TagItem item = JSON.parseObject( clip, TagItem.class );
                if (item != null) {
                    Pref.addLocalTag( item );
                } else {
                    ToastUtils.showShort( "内容不符合" );
                }
            } catch (Exception e) {
                ToastUtils.showShort( "内容不符合" + e.getMessage() );
            }
        } else {
            ToastUtils.showShort( "剪贴板内容为空，复制内容重新操作" );

        }
    }

    private void showEditDialog(String title) {
        // The title puts the chosen method before the fixed suffix. The TagEditView gets no
        // existing item, so it starts as a new entry.
        new MaterialDialog.Builder( getContext() ).customView( new TagEditView( getContext() ), true )
                .title( title + "：添加新工具源" ).show();
    }

    public void loadData() {
        localTagsAdapter.loadData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        localTagsAdapter.loadData();
        // The indicator closes after 800 ms, however long the reload takes.
        finishRefresh( 800 );
    }
}
