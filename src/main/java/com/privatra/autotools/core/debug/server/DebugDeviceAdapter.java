/*
 * Backs a list of the devices on the currently selected debug server, with row 0 taken by a
 * horizontal strip of server ports. The constructor picks the server: the last saved port if the
 * manager still has it, else the first known port, else the default port. Device row p shows
 * device p-1 of that server. The adapter registers on EventBus when built and unregisters when
 * detached. DebugDevice events redraw every row, while DebugServer events reload the port list and
 * redraw only row 0.
 */
package com.privatra.autotools.core.debug.server;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.privatra.autotools.R;
import com.privatra.callback.SelectListener;
import com.privatra.constant.Pref;
import com.privatra.utils.FastSPUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DebugDeviceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    public Context mContext;
    public int layoutType=0;
    /**
     * Snapshot of the manager's ports, read by position in the strip adapter; refreshData and
     * onDebugServer reload it.
     */
    public List<Integer> ports=new ArrayList<>();
    private DebugServerManager debugServerManager;
    /**
     * The initial 9317 is always overwritten in the constructor.
     */
    private int selectport=9317;
    public DebugServer debugServer;
    private FastSPUtils spUtils;
    public DebugDeviceAdapter(Context context) {
        this.mContext = context;
        debugServerManager = DebugServerManager.getInstance();
        spUtils= Pref.getAppVersionSp();
        selectport=spUtils.getInt("lastdebugserverport");
        ports.addAll(debugServerManager.getDebugServerPorts());
        // For example, a saved port of 9318 with ports [9317, 9318] keeps 9318; with ports [9317]
        // it falls back to 9317; with no ports it uses the default port.
        if(ports.contains(selectport)){
            debugServer=debugServerManager.getDebugServer(selectport);
        }else if(ports.size()>0){
            selectport=ports.get(0);
            debugServer=debugServerManager.getDebugServer(ports.get(0));
        }else{
            selectport=Pref.getDefualtBebugServerPort();
            debugServer=debugServerManager.getDebugServer(selectport);
        }
        // Paired with the unregister in onDetachedFromRecyclerView; handlers below run on the main
        // thread.
        EventBus.getDefault().register(this);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType equals the position, so any positive value is a device row and 0 is the port
        // strip.
        if(viewType>0){
            View view = LayoutInflater.from(mContext).inflate(R.layout.holder_debugdevice, parent, false);
            return new DebugDeviceHolder(view);
        }else{
            //调试服务器端口列表
            View itemview = LayoutInflater.from(mContext).inflate(R.layout.holder_recyclerview,parent,false);
            return new SimpleRecyclerViewViewHolder(itemview);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Giving each position its own type means holders are reused only at the same position,
        // which keeps the two holder classes from being mixed up.
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if(position>0){
            // The offset of one skips the port strip in row 0.
            DebugDevice debugDevice = debugServer.getDebugDevice(position-1);
            ((DebugDeviceHolder)holder).bind(mContext,debugDevice);
        }else{
            SimpleRecyclerViewViewHolder holder1 = (SimpleRecyclerViewViewHolder) holder ;
            holder1.refreshServerDebugData();
        }
    }


    @Override
    public int getItemCount() {
        // Counts one extra row for the port strip; debugServer must be non-null here.
        return debugServer.getDebugDeivceSize()+1;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void refreshData() {
        ports.clear();
        ports.addAll(debugServerManager.getDebugServerPorts());
        notifyDataSetChanged();
    }


    @SuppressLint("NotifyDataSetChanged")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDebugDevice(DebugDevice event){
        notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDebugServer(DebugServer event){
        ports.clear();
        ports.addAll(debugServerManager.getDebugServerPorts());
        // Rebinding row 0 calls refreshServerDebugData, which redraws every port chip.
        notifyItemChanged(0);
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        EventBus.getDefault().unregister(this);
    }


    /**
     * The listener hears about the port even when it is already selected; the server is swapped
     * only when the port differs, and refreshData runs in either case.
     */
    public void setServerPort(int port) {
        if(mSelectListener!=null){
            mSelectListener.onSelect(port);
        }
        if(selectport != port){
            selectport = port;
            debugServer=debugServerManager.getPortDebugServer(port);
        }
        refreshData();
    }


    private SelectListener mSelectListener;

    public void setSelectListener(SelectListener mSelectListener) {
        this.mSelectListener = mSelectListener;
    }

    /**
     * Row 0 holder with a nested horizontal list that shows one chip per entry in ports.
     */
    public class SimpleRecyclerViewViewHolder extends RecyclerView.ViewHolder {
        RecyclerView recyclerView;
        public SimpleRecyclerViewViewHolder(@NonNull View itemView) {
            super(itemView);
            recyclerView=itemView.findViewById(R.id.recyclerView);
            recyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext(),LinearLayoutManager.HORIZONTAL,false));
            recyclerView.setAdapter(new RecyclerView.Adapter() {
                @NonNull
                @Override
                public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                    return new SelectAbleViewHolder(LayoutInflater.from(itemView.getContext()).inflate(R.layout.holder_select_tag,parent,false));
                }

                @Override
                public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                    int cport = ports.get(position);
                    SelectAbleViewHolder selectAbleViewHolder = (SelectAbleViewHolder) holder ;
                    DebugServer  debugServer = debugServerManager.getDebugServer(cport);

                    // Shows the port and the number of devices on it, for example "端口9317:2".
                    selectAbleViewHolder.msgView.setText("端口"+cport+":"+debugServer.getDebugDeivceSize());
                    selectAbleViewHolder.msgView.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            PopupMenu popupMenu = new PopupMenu(v.getContext(), v);
                            Menu menu1 = popupMenu.getMenu();
                            menu1.add("关闭");
                            popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                                @Override
                                public boolean onMenuItemClick(MenuItem item) {
                                    // The menu has one item, so any choice removes this port from
                                    // the manager.
                                    debugServerManager.removeport(cport);
                                    return true;
                                }
                            });
                            popupMenu.show();
                            return true;
                        }
                    });

                    // The selected port is highlighted yellow and the others white, so rebinding
                    // after setServerPort moves the highlight.
                    if(cport==selectport){
                        selectAbleViewHolder.itemView.setBackgroundColor(Color.YELLOW);
                    }else{
                        selectAbleViewHolder.itemView.setBackgroundColor(Color.WHITE);
                    }
                    // The old listener is cleared before setChecked, so restoring the switch state
                    // on rebind does not start or stop the server.
                    selectAbleViewHolder.aSwitch.setOnCheckedChangeListener(null);
                    selectAbleViewHolder.aSwitch.setChecked(debugServer.isOpen());

                    // A tap makes this port the selected server and redraws the list.
                    selectAbleViewHolder.msgView.setOnClickListener(v -> setServerPort(cport));

                    selectAbleViewHolder.aSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            if(isChecked){
                                debugServerManager.start(cport);
                            }else{
                                debugServerManager.stop(cport);
                            }
                        }
                    });
                }

                @Override
                public int getItemCount() {
                    return ports==null?0:ports.size();
                }
            });
        }

        /**
         * Redraws every port chip; the outer onBindViewHolder calls it whenever row 0 is bound.
         */
        public void refreshServerDebugData() {
            RecyclerView.Adapter adapter = recyclerView.getAdapter();
            adapter.notifyDataSetChanged();
        }
    }
}
