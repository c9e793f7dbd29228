/*
 * Shows the script folder as two lists: a horizontal bar of group folders under the script root,
 * and a vertical list of the entries in the current folder. Folder listings come through Rx chains
 * that hand results to the main thread, where the shared lists groupdatas and files are refilled
 * and the matching adapter is told to redraw. Picking a group sets grounpdir and reloads the file
 * list. A pull to refresh rereads grounpdir, putting its files in the list and its subfolders in
 * the group bar. The saved group name and current folder are read back from preferences at
 * construction, and groups load when the window first becomes visible.
 */
package com.privatra.ui.explorer

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.constant.PermissionConstants
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.PermissionUtils
import com.privatra.autotools.R
import com.privatra.constant.Pref
import com.privatra.theme.ThemeColorManager
import com.privatra.theme.widget.ThemeColorFloatingActionButton
import com.privatra.theme.widget.ThemeColorSmartRefreshLayout
import com.privatra.theme.widget.ThemeColorTextView
import com.privatra.utils.FastSPUtils
import com.lxj.xpopup.XPopup
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import java.io.File

/**
 * Both constructors run initView, so views, adapters and saved state are set up before any load
 * can run.
 */
open class ScriptExplorerView : FrameLayout, OnRefreshListener {
    var rv_dir: RecyclerView? = null
    var rv_file: RecyclerView? = null
    var fastSPUtils: FastSPUtils? = null

    //根目录
    var rootdir: File? = null

    //脚本文件目录
    var files: MutableList<File>? = null
    /**
     * Backs the group bar, which shows one extra leading item, so bar position n reads index n -
     * 1.
     */
    var groupdatas: MutableList<File>? = ArrayList()

    /**
     * Adapter position of the last group tapped, counting the add item at position 0, so the first
     * group is 1.
     */
    var selectdirindex = 0

    //当前的组目录
    var selectgroup: File? = null

    // 当前组即是选中目录
    var grounpdir: File? = null

    /**
     * 选中组名
     */
    var selectgroupname: String? = null
    var fab: ThemeColorFloatingActionButton? = null
    /**
     * Current folder path read from preferences, defaulting to the script root path; it becomes
     * grounpdir at construction.
     */
    var currentrootdirpath:String?=null
    /**
     * initView registers this view as its refresh listener, so a pull runs onRefresh.
     */
    var refreshLayout: ThemeColorSmartRefreshLayout? = null

    constructor(context: Context) : super(context) {
        initView(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context, attrs)
    }

    private fun initView(context: Context, attrs: AttributeSet?) {
        // 加载属性
        if (attrs != null) {
            val a = context.obtainStyledAttributes(R.styleable.ScriptExplorerView)
            a.recycle()
        }

        // inflate attaches the layout to this view, which is why the findViewById calls below can
        // find its children.
        inflate(context, R.layout.view_script_explorer, this)
        rv_dir = findViewById(R.id.rv_dir)
        refreshLayout = findViewById(R.id.refreshLayout)
        refreshLayout?.setOnRefreshListener(this)
        rv_file = findViewById(R.id.rv_file)

        // Preferences live in a store named after TAG; it is read below for the selected group
        // name and current folder.
        fastSPUtils = FastSPUtils.getInstance(TAG)

        rootdir = File(Pref.getScriptDirPath())

        LogUtils.d(TAG, rootdir!!.name + ":" + rootdir!!.path)

        // If the root folder exists or was just made, a fresh empty list replaces the initial one;
        // otherwise the initial empty list stays.
        if (FileUtils.createOrExistsDir(rootdir)) {
            groupdatas = ArrayList<File>()
        }

        files = ArrayList()



        rv_dir?.run {
            val llm = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            layoutManager = llm
        }
        rv_dir?.adapter = DirAdapter()

        rv_file?.run {
            val llm = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            layoutManager = llm
        }
        rv_file?.adapter = FileAdapter()
        // The saved group name is only compared by name in DirAdapter to choose which group is
        // highlighted.
        selectgroupname = fastSPUtils!!.getString("selectdirname", null)

        currentrootdirpath = fastSPUtils!!.getString("currentrootdir", rootdir!!.path)
        // If no folder was saved, the current folder is the script root.
        if(currentrootdirpath!=null){
            grounpdir = File(currentrootdirpath)
        }
    }

    /**
     * Loading waits for visibility rather than construction; once groups are listed, becoming
     * visible again does not reread them, and refresh or createDir update them instead.
     */
    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        if (visibility == View.VISIBLE) {
            // Groups load only while the list is empty.
            if (groupdatas!!.size == 0) {
                // 加载组数据
                loadGroupDatas()
            }
        }
    }

    /**
     * True when the current folder sits directly under the script root: with root /s, grounpdir
     * /s/a gives true and /s/a/b gives false.
     */
    fun isrootdir(file: File): Boolean {
        return grounpdir!!.getParentFile().path == rootdir!!.path
    }

    /**
     * Group taps go through here; the name drives the highlight, and the file list is reloaded
     * from the new folder. A null dir throws.
     */
    fun setCurrentGroupDir(dir: File?) {
        selectgroupname = dir!!.name
        selectgroup = dir
        grounpdir = dir
        loadCurrentDirFilsData()
    }

    /**
     * 加载组数据
     */
    open fun loadGroupDatas() {
        // The folder is listed on an io thread; the list the adapter reads is filled on the main
        // thread.
        Observable.create<List<File>> {
            // The emitted listing holds files and folders; only folders are kept below.
            it.onNext(FileUtils.listFilesInDir(rootdir))
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Consumer<List<File>> {
                override fun accept(list: List<File>) {
                    groupdatas!!.clear()
                    list.forEach {
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                            if (it.isDirectory) {
                                groupdatas!!.add(it)
                            }
                        }
                    }
                    rv_dir?.adapter?.notifyDataSetChanged()
                }
            })

    }

    /**
     * Runs on pull to refresh. Regular files replace the file list, and subfolders go to the group
     * bar, e.g. refreshing in /s/a with subfolder /s/a/b adds b after the root groups.
     */
    private fun loadCurrentDirDirsDate() {

        Observable.create<List<File>> {
            it.onNext(FileUtils.listFilesInDir(grounpdir))
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Consumer<List<File>> {
                override fun accept(list: List<File>) {
                    // 根目录时清空组数据
                    if (grounpdir == rootdir) {
                        groupdatas!!.clear()
                    }
                    files!!.clear()
                    list.forEach {
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                            if (it.isFile) {
                                files!!.add(it)
                            } else if (!groupdatas!!.contains(it)) {
                                // A subfolder that a refresh listed before is not added again.
                                groupdatas!!.add(it)
                            }
                        }
                    }
                    rv_dir?.adapter?.notifyDataSetChanged()
                    rv_file?.adapter?.notifyDataSetChanged()
                }
            })
    }
    /**
     * Unlike the refresh loader, folders stay in the file list here, where FileAdapter shows them
     * as rows that open on tap.
     */
    open fun loadCurrentDirFilsData() {

        // Observable.just takes a value that is already built, so the folder is listed on the
        // calling thread; results still arrive on the main thread.
        Observable.just(FileUtils.listFilesInDir(grounpdir))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Consumer<List<File>> {
                override fun accept(fs: List<File>) {
                    LogUtils.d("scriptExplorer", "加载完成" + fs.size)
                    files?.clear()
                    files?.addAll(fs)
                    rv_file?.adapter?.notifyDataSetChanged()
                }
            })
    }

    /**
     * Storage permission is asked before the folder is made, and a denial leaves everything
     * unchanged. The new group is made under the root, not under the current folder.
     */
    fun createDir(dir: String) {
        com.privatra.utils.PermissionUtils.permission(*PermissionConstants.getPermissions("STORAGE"))
            .callback(object : PermissionUtils.FullCallback {
                // 授权后在根目录下创建分组目录并刷新
                override fun onGranted(granted: MutableList<String>) {
                    // createOrExistsDir also succeeds for a folder that already exists, so an
                    // existing name just reloads the bar.
                    if (FileUtils.createOrExistsDir(File(rootdir, dir))) {
                        loadGroupDatas()
                    }
                }

                override fun onDenied(deniedForever: MutableList<String>, denied: MutableList<String>) {
                }
            })
            .request();
    }

    /**
     * Returns true so the long click is consumed and no normal click follows.
     */
    fun showDirManagePopup(file: File):Boolean {
        XPopup.Builder(context).asCustom(DirManagePopup(context, file)).show()
        return true
    }

    companion object {
        const val TAG = "ScriptExplorerView"
    }

    /**
     * finishRefresh(1000) ends the spinner after a fixed delay, whether or not the listing has
     * finished.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {

        loadCurrentDirDirsDate()
        refreshLayout.finishRefresh(1000);
    }

    inner class DirAdapter : RecyclerView.Adapter<DirViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DirViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.holder_script_explorer_dir, parent, false)
            return DirViewHolder(view)
        }

        /**
         * Position 0 is the add button; every other position n binds groupdatas[n - 1]. Both
         * branches set visibility because one holder type is recycled for both kinds of row.
         */
        override fun onBindViewHolder(holder: DirViewHolder, position: Int) {
            if (position == 0) {
                holder.im_add.visibility = View.VISIBLE
                holder.tv_name.visibility = View.GONE
                holder.im_add.setOnClickListener {
                    XPopup.Builder(context).asInputConfirm("新建分组", null) { text ->
                        createDir(text)
                    }.show()
                }
            } else {
                val file = groupdatas!![position - 1]
                holder.tv_name.text = file.name
                holder.im_add.visibility = View.GONE
                holder.tv_name.visibility = View.VISIBLE
                holder.tv_name.setOnClickListener {
                    selectdirindex = position
                    setCurrentGroupDir(file)
                    // The whole bar is redrawn so the old highlight clears and the new one shows.
                    notifyDataSetChanged()
                }
                holder.tv_name.setOnLongClickListener { showDirManagePopup(file) }
                if (file.name == selectgroupname) {
                    holder.tv_name.setBackgroundColor(ThemeColorManager.getColorPrimary())
                    // -1 as an ARGB color int is opaque white.
                    holder.tv_name.setTextColor(-1)
                } else {
                    holder.tv_name.setBackgroundColor(-1)
                    holder.tv_name.setTextColor(-7829368)
                }
            }
        }

        /**
         * One more than the group count, for the add button.
         */
        override fun getItemCount(): Int = groupdatas!!.size + 1

    }

    inner class DirViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tv_name: AppCompatTextView = itemView.findViewById(R.id.tv_name)!!
        var im_add: ImageView = itemView.findViewById(R.id.im_add)!!
    }




    /**
     * Row 0 is a tool row; rows 1 and up show files[n - 1], as either folders or files.
     */
    inner class FileAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int,
        ): RecyclerView.ViewHolder {
            // Because getItemViewType returns the position, only row 0 gets type 0 and the tool
            // layout; every other row gets the file layout.
            if (viewType == 0) {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.holder_explorer_file_tool, parent, false)
                return FileToolViewHolder(view)
            }
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.holder_script_explorer_file, parent, false)
            return ScriptFileViewHolder(view)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (position == 0) {
                bindToolHolder(holder as FileToolViewHolder)
            } else {
                val file = files!![position - 1]
                if (file.isDirectory){
                    bindDirHolder(holder as ScriptFileViewHolder, file)
                }else{
                    bindFileHolder(holder as ScriptFileViewHolder, file)
                }
            }
        }

        /**
         * Adds one for the tool row, so an empty folder still shows one row.
         */
        override fun getItemCount(): Int = files!!.size + 1

        /**
         * Each position is its own view type, so a holder is only reused at the same position.
         */
        override fun getItemViewType(position: Int): Int {
            return position
        }

        private fun bindToolHolder(holder: FileToolViewHolder) {
        }

        /**
         * Opening a subfolder changes grounpdir only; the group name and the bar highlight stay as
         * they were.
         */
        private fun bindDirHolder(holder: ScriptFileViewHolder, file: File) {
            holder.name.text = file.name
            holder.name.setOnClickListener {
                grounpdir = file
                loadCurrentDirFilsData()
            }
        }

        private fun bindFileHolder(holder: ScriptFileViewHolder, file: File) {
            holder.name.text = file.name
            // A row that showed a folder before keeps no click that opens it.
            holder.name.setOnClickListener(null)
            // The creation-time field shows the extension: run.js shows js, and a name without a
            // dot shows nothing.
            holder.time_create.text = file.extension
        }
    }

    /**
     * Not inner, so it holds no reference to the explorer view.
     */
    class FileToolViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var content: TextView = itemView.findViewById(R.id.content)!!
    }

    /**
     * Each lookup uses !!, so a layout lacking any of these ids throws when the holder is created.
     */
    inner class ScriptFileViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var icon: AppCompatImageView = itemView.findViewById(R.id.im_icon)!!
        var name: ThemeColorTextView = itemView.findViewById(R.id.tv_name)!!
        var run_number: AppCompatTextView = itemView.findViewById(R.id.tv_run_number)!!
        var action_number: AppCompatTextView = itemView.findViewById(R.id.tv_action_number)!!
        var time_create: AppCompatTextView = itemView.findViewById(R.id.tv_time_create)!!
        var more: AppCompatImageView = itemView.findViewById(R.id.im_more)!!
        var lock: AppCompatImageView = itemView.findViewById(R.id.im_lock)!!
        var setting: AppCompatImageView = itemView.findViewById(R.id.im_setting)!!
    }

}
