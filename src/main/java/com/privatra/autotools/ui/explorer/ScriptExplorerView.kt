/*
 * A FrameLayout that browses script files: a horizontal strip lists the group directories directly
 * under a root directory, and a vertical list shows the entries of the directory in grounpdir. The
 * root path and the last selection are read from a FastSPUtils store in initView, and groups load
 * lazily the first time the view becomes visible. Tapping a group or a subdirectory calls
 * setCurrentGroupDir, which sets grounpdir and reloads files; pull-to-refresh relists grounpdir
 * instead. Directory listing runs on the RxJava io scheduler, while groupdatas and files are
 * changed and the adapters notified only on the main thread.
 */
package com.privatra.autotools.ui.explorer

import android.content.Context
import android.graphics.Color
import android.os.Build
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
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ToastUtils
import com.privatra.autotools.R
import com.privatra.constant.Constants
import com.privatra.theme.ThemeColorManager
import com.privatra.theme.widget.ThemeColorFloatingActionButton
import com.privatra.theme.widget.ThemeColorSmartRefreshLayout
import com.privatra.theme.widget.ThemeColorTextView
import com.privatra.utils.FastSPUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.OnInputConfirmListener
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.File

class ScriptExplorerView : FrameLayout , OnRefreshListener{

    companion object{
        const val TAG = "ScriptExplorerView"
    } ;
    /**
     * Preference store named "ScriptExplorerView"; this class reads the keys
     * scriptexplorer_rootdir, selectdirname and currentrootdir from it.
     */
    var fastSPUtils: FastSPUtils? = null
    var rootdir: File? = null
    /**
     * Backs DirAdapter, shifted by one: strip position 0 is the add button and position p shows
     * groupdatas[p-1].
     */
    var groupdatas: MutableList<File>? = ArrayList()
    var rv_dir:RecyclerView? = null
    var rv_file:RecyclerView? = null
    /**
     * Entries of grounpdir shown by FileAdapter, also shifted by one because row 0 is the tool
     * row.
     */
    var files:MutableList<File>? = null
    /**
     * Directory whose entries fill files. It stays null until setCurrentGroupDir runs or a
     * currentrootdir path is restored, and it can be deeper than a group after a subdirectory tap.
     */
    var grounpdir:File? = null
    var refreshLayout:ThemeColorSmartRefreshLayout? = null
    var fab:ThemeColorFloatingActionButton? = null
    var selectgroup:File? = null
    /**
     * Adapter position of the tapped group, so it starts at 1 for the first group.
     */
    var selectdirindex :Int = 0
    /**
     * Compared by name in DirAdapter to highlight a group, so a name restored from preferences
     * highlights it before any tap.
     */
    var selectgroupname:String? = null
    var currentrootdirpath:String? = null



    constructor(context: Context) : super(context) {
        initAttr(null)
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initAttr(attrs)
        initView()
    }

    private fun initAttr(attrs: AttributeSet?) {
        context.obtainStyledAttributes(R.styleable.ScriptExplorerView).recycle()
    }
    /**
     * Must run before the adapters bind or any load runs, because they dereference groupdatas,
     * files, rootdir and fastSPUtils with !!.
     */
    private fun initView(){
        inflate(context,R.layout.view_script_explorer,this)
        rv_dir = findViewById(R.id.rv_dir)
        refreshLayout = findViewById(R.id.refreshLayout)
        refreshLayout?.setOnRefreshListener(this)
        rv_file = findViewById(R.id.rv_file)
        fastSPUtils =  FastSPUtils.getInstance("ScriptExplorerView")
        // Falls back to Constants.scriptpath when no root path is stored.
        rootdir = File(fastSPUtils!!.getString("scriptexplorer_rootdir", Constants.scriptpath))
        LogUtils.d("ScriptExplorerView",rootdir!!.name+":"+rootdir!!.path)
        // groupdatas is allocated up front and again once rootdir exists or has been created.
        if (FileUtils.createOrExistsDir(rootdir)){
            groupdatas = ArrayList()
        }
        files = ArrayList()
        rv_dir?.layoutManager = LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false)
        rv_dir?.adapter = DirAdapter()
        rv_file?.layoutManager = LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false)
        rv_file?.adapter = FileAdapter()
        // grounpdir is restored only when a currentrootdir path is stored; otherwise it stays
        // null.
        selectgroupname = fastSPUtils!!.getString("selectdirname", null)
        currentrootdirpath = fastSPUtils!!.getString("currentrootdir")
        currentrootdirpath?.let {
            grounpdir = File(it)
        }

    }

    /**
     * The empty check makes groups load once; if rootdir has no subdirectories the list stays
     * empty, so every later return to visible reloads it.
     */
    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        //只加载分组数据 分组为空时加载
        if (visibility == VISIBLE&&groupdatas!!.size==0){
            loadGroupDatas()
        }
    }




    /**
     * Compares paths, not the argument: with rootdir /s, a grounpdir of /s/g gives true and
     * /s/g/sub gives false. It throws if grounpdir is null.
     */
    fun isrootdir(file:File):Boolean = grounpdir!!.parentFile.path==rootdir!!.path

    /**
     * 记录当前选中的分组并加载文件
     */
    fun setCurrentGroupDir(dir:File?){
        selectgroupname = dir!!.name
        this.selectgroup  = dir
        // The listing reads grounpdir, which follows the selection.
        grounpdir = dir
        loadCurrentDirFilsData()

    }
    /**
     * Replaces the whole group list with the subdirectories of rootdir, and emits exactly once per
     * call.
     */
    fun loadGroupDatas(){
        Observable.create<MutableList<File>> {
            val list = ArrayList<File>()
            // Below API 24 the list stays empty, so the strip is cleared to just the add button.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                FileUtils.listFilesInDir(rootdir).forEach {
                    if (it.isDirectory){
                        list.add(it)
                    }
                }
            }
            // A single emission hands the list read on the io thread to the main-thread
            // subscriber.
            it.onNext(list)
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe {
            // Clear and refill happen together on the main thread before notifying, so the adapter
            // never binds a half-filled list.
            groupdatas!!.clear()
            groupdatas!!.addAll(it)
            rv_dir?.adapter?.notifyDataSetChanged()
        }
    }
    /**
     * 加载当前目录下的文件和文件夹
     */
    private fun loadCurrentDirDirsDate() {
        Observable.create<List<File>> {
            it.onNext(FileUtils.listFilesInDir(grounpdir))
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe { list ->
            // File equality compares paths, so groups are cleared only when grounpdir is the root;
            // otherwise subdirectories are listed with the files.
            if (grounpdir==rootdir){
                groupdatas!!.clear()
            }
            files!!.clear()
            // Below API 24 nothing is added after the clears, so both lists end up empty apart
            // from the fixed first rows.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                list.forEach {
                    if (it.isFile){
                        files!!.add(it)
                    }else if (grounpdir==rootdir){
                        groupdatas!!.add(it)
                    }else{
                        files!!.add(it)
                    }
                }
            }
            rv_dir?.adapter?.notifyDataSetChanged()
            rv_file?.adapter?.notifyDataSetChanged()
        }
    }

    /**
     * Observable.just takes its value when called, so the directory is read on the calling thread
     * and only delivery moves to the main thread. All entries, including subdirectories, go into
     * files, and groupdatas is left alone.
     */
    fun loadCurrentDirFilsData(){
        Observable.just(FileUtils.listFilesInDir(grounpdir))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                LogUtils.d("scriptExplorer","加载完成"+it.size)
                files?.clear()
                files?.addAll(it)
                rv_file?.adapter?.notifyDataSetChanged();
            }
    }

    /**
     * Requests the STORAGE permission group first. On grant, the directory is created on an io
     * thread. createOrExistsDir also returns true for an existing directory, so a duplicate name
     * reports success and reloads the strip.
     */
    internal fun createDir(dir: String) {
        com.privatra.utils.PermissionUtils.permission(*PermissionConstants.getPermissions("STORAGE"))
                .callback(object : PermissionUtils.FullCallback {
                    override fun onGranted(permissionsGranted: List<String>) {
                        ThreadUtils.executeByIo(object : ThreadUtils.SimpleTask<Boolean>() {
                            override fun doInBackground(): Boolean {

                                // Groups are created under rootdir, which loadGroupDatas lists.
                                return FileUtils.createOrExistsDir(File(rootdir, dir))
                            }

                            override fun onSuccess(result: Boolean?) {
                                if (result!!) {
                                    loadGroupDatas()
                                    ToastUtils.showLong("${dir}文件夹创建成功")
                                } else {
                                    ToastUtils.make().setBgColor(Color.RED).show("${dir}文件夹创建失败")
                                }
                            }
                        })
                    }

                    // Permanent and one-time denial show the same toast, and no directory is
                    // created.
                    override fun onDenied(permissionsDeniedForever: List<String>,
                                          permissionsDenied: List<String>) {
                        ToastUtils.showLong("文件读写权限获取失败")
                    }
                })
                .request()
    }

    /**
     * Returning true lets the long-click listener consume the event.
     */
    internal fun showDirManagePopup(file: File): Boolean {
        XPopup.Builder(context)
                .asCustom(DirManagePopup(context,file))
                .show()
        return true
    }


    /**
     * 刷新事件监听器
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        loadCurrentDirDirsDate()
        refreshLayout.finishRefresh(1000)

    }

    /**
     * Item count is groupdatas size plus one. The extra first item is an add button that opens a
     * name prompt and passes the text to createDir.
     */
    inner class DirAdapter : RecyclerView.Adapter<DirViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DirViewHolder {
            return DirViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.holder_script_explorer_dir,parent,false))
        }

        override fun onBindViewHolder(holder: DirViewHolder, position: Int) {
            // Holders are recycled, so each branch sets both views' visibility explicitly.
            if (position==0){
                holder.im_add.visibility = VISIBLE
                holder.tv_name.visibility = GONE
                holder.im_add.setOnClickListener {
                    XPopup.Builder(context)
                            .asInputConfirm("创建分组", "输入分组名称", OnInputConfirmListener { text -> createDir(text) })
                            .show()
                }
            }else{
                val dirfile = groupdatas!!.get(position-1);
                holder.tv_name.text = dirfile.name
                holder.im_add.visibility = GONE
                holder.tv_name.visibility = VISIBLE
                holder.tv_name.setOnClickListener {
                    // A full notifyDataSetChanged rebinds every item, so the highlight moves from
                    // the old group to the new one.
                    selectdirindex = position
                    setCurrentGroupDir(dirfile)
                    notifyDataSetChanged()
                }
                holder.tv_name.setOnLongClickListener{
                    showDirManagePopup(dirfile)
                }
                //为当前选中文件夹时增加背景等
                if (dirfile.name == selectgroupname){
                    holder.tv_name.setBackgroundColor(ThemeColorManager.getColorPrimary())
                    holder.tv_name.setTextColor(Color.WHITE)
                }else{
                    holder.tv_name.setBackgroundColor(Color.WHITE)
                    holder.tv_name.setTextColor(Color.GRAY)

                }
            }
        }

        override fun getItemCount(): Int = groupdatas!!.size+1

    }

    /**
     * Holds the group-name text and the add icon. Which of the two is visible is decided per
     * position in onBindViewHolder.
     */
    inner class DirViewHolder : RecyclerView.ViewHolder {
        var tv_name: AppCompatTextView
        var im_add: ImageView

        constructor(itemView: View) : super(itemView) {
            tv_name = itemView.findViewById(R.id.tv_name)
            im_add = itemView.findViewById(R.id.im_add)

        }
    }

    /**
     * 文件列表显示
     */
    private inner class FileAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return if (viewType == 0){
                 FileToolViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.holder_explorer_file_tool,parent,false))
            }else
                 ScriptFileViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.holder_script_explorer_file, parent,false))
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
           if (position==0){
               bindToolHolder(holder as FileToolViewHolder)
           }else{
             val file = files!!.get(position-1)
               // A directory row and a file row both use ScriptFileViewHolder and differ only in
               // how they are bound.
               if (file.isDirectory){
                   bindDirHolder(holder as ScriptFileViewHolder,file);
               }else{
                   bindFileHolder(holder as ScriptFileViewHolder,file);
               }
           }
        }

        private fun bindToolHolder(holder: FileToolViewHolder) {

        }

        private fun bindFileHolder(holder: ScriptFileViewHolder, file: File) {
            holder.name.text = file.name
            // The file extension is shown in the view named time_create, for example "js" for
            // a.js.
            holder.time_create.text = file.extension
        }

        private fun bindDirHolder(holder: ScriptFileViewHolder, file: File) {
            holder.name.text = file.name
            // Descending replaces grounpdir and selectgroupname with this subdirectory and reloads
            // files, while the group strip keeps its current list.
            holder.name.setOnClickListener {
                setCurrentGroupDir(file)
            }

        }

        override fun getItemCount(): Int = files!!.size+1

        /**
         * Only position 0 has type 0 and gets FileToolViewHolder; every other position has its own
         * type, so RecyclerView pools holders per position.
         */
        override fun getItemViewType(position: Int): Int {
            return position
        }

    }

    /**
     * Holds the tool row's content text. bindToolHolder sets nothing, so the row keeps its
     * inflated layout state.
     */
    class FileToolViewHolder: RecyclerView.ViewHolder {
        var content: TextView

        constructor(itemView: View) : super(itemView) {
            content = itemView.findViewById(R.id.content)
        }
    }

    /**
     * Of these views, only name and time_create are set by the bind methods; the rest keep
     * whatever the inflated layout gives them.
     */
    private inner class ScriptFileViewHolder : RecyclerView.ViewHolder {
        var icon: AppCompatImageView
        var name: ThemeColorTextView
        var run_number: AppCompatTextView
        var action_number: AppCompatTextView
        var time_create: AppCompatTextView
        var more: AppCompatImageView
        var lock: AppCompatImageView
        var setting: AppCompatImageView
        constructor(itemView: View) : super(itemView) {
            icon = itemView.findViewById(R.id.im_icon)
            name = itemView.findViewById(R.id.tv_name)
            run_number = itemView.findViewById(R.id.tv_run_number)
            action_number = itemView.findViewById(R.id.tv_action_number)
            time_create = itemView.findViewById(R.id.tv_time_create)
            more = itemView.findViewById(R.id.im_more)
            lock = itemView.findViewById(R.id.im_lock)
            setting = itemView.findViewById(R.id.im_setting)
        }
    }


}
