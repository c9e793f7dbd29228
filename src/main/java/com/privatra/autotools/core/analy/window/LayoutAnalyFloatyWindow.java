/*
 * Shows a captured accessibility node tree as a full-screen overlay of node bounds and lets the
 * user open tool panels for the node they tap. A capture from LayoutInspector produces an
 * AnalyObject; the constructor or setAnalyObject turns its window list into titles and hands its
 * root node to a LayoutBoundsView. Selecting a node stores it in mSelectedNode and opens a bubble
 * menu, whose items open EasyFloat panels for node info, the layout hierarchy, layout info, code
 * generation or rule creation, all shown through the accessibility service's window manager. The
 * root node, the selected node and the snapshot are shared by every panel, and the hierarchy and
 * layout-info panels write selections back through setSelectedNode. Choosing a window in
 * showSelectWindows starts a filtered recapture, and the new snapshot arrives in
 * onCaptureAvailable.
 */
package com.privatra.autotools.core.analy.window;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityWindowInfo;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.Utils;
import com.privatra.automator.accessibility.AccessibilityService;
import com.privatra.automator.accessibility.AnalyObject;
import com.privatra.automator.accessibility.LayoutInspector;
import com.privatra.automator.accessibility.NodeInfo;
import com.privatra.autotools.R;
import com.privatra.autotools.core.accessibility.WindowFilter;
import com.privatra.autotools.core.analy.layoutinfoview.LayoutInfoView;
import com.privatra.autotools.core.analy.layoutinfoview.OnNodeChangedListener;
import com.privatra.autotools.core.analy.layoutinspector.LayoutBoundsView;
import com.privatra.autotools.core.analy.layoutinspector.LayoutHierarchyView;
import com.privatra.autotools.core.analy.layoutinspector.NodeInfoView;
import com.privatra.autotools.core.analy.layoutinspector.OnNodeInfoSelectListener;
import com.privatra.autotools.core.codegeneration.CodeGenerateView;
import com.privatra.autotools.core.floatmenu.FloatyWindowManger;
import com.privatra.autotools.core.floaty.FullScreenFloatyWindow;
import com.privatra.autotools.core.widget.BubblePopupMenu;
import com.privatra.constant.Pref;
import com.privatra.floaty.FloatyService;
import com.privatra.widget.ScaleImage;
import com.privatra.widget.select.SelectRecyclerView;
import com.lzf.easyfloat.EasyFloat;
import com.lzf.easyfloat.enums.ShowPattern;
import com.lzf.easyfloat.enums.SidePattern;
import com.lzf.easyfloat.interfaces.OnInvokeView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public  class LayoutAnalyFloatyWindow extends FullScreenFloatyWindow
        implements
        OnNodeChangedListener, LayoutInspector.CaptureAvailableListener {
  
  
  /**
   * ARGB white with alpha 0xdd (221 of 255, about 87% opaque), used as the hierarchy panel's first
   * background before its seek bar sets the saved transparency.
   */
  private static final int COLOR_SHADOW = 0xddffffff;
  /**
   * Themed wrapper built in onCreateView; the popup menu, dialog and panel views are all built
   * from it, so they need onCreateView to have run first.
   */
  protected Context mContext;
  /**
   * Created in onCreateView, later replaced by the view inflated in showLayoutBounds, and set to
   * null when that view handles the back key.
   */
  protected LayoutBoundsView mLayoutBoundsView;
  protected NodeInfoView mNodeInfoView;
  /**
   * Built lazily by ensureDialog together with mNodeInfoView.
   */
  protected MaterialDialog mNodeInfoDialog;
  /**
   * Built once by ensureOperationPopMenu and reused for every node selection, from the bounds view
   * and from the hierarchy panel.
   */
  protected BubblePopupMenu mBubblePopMenu ;
  /**
   * mRootNode comes from the current snapshot; mSelectedNode is the node that the menu actions
   * work on, and it is kept when a new snapshot is loaded.
   */
  protected NodeInfo mSelectedNode,mRootNode;
  protected AnalyObject mAnalyobject;
  /**
   * One title per entry of mWindows at the same index, so a position picked from this list can
   * index mWindows directly; the list is filled only on API 24 (N) and above, so it stays empty on
   * older devices.
   */
  protected List<String> mWindowstitles;
  protected List<AccessibilityWindowInfo> mWindows;
  /**
   * Built by setFilterWindow; it accepts only the window with the chosen id.
   */
  public WindowFilter windowFilter;
  /**
   * Set only through setLayoutInspector; setFilterWindow uses it to recapture.
   */
  LayoutInspector inspector;
  /**
   * Upper limits for resizing panels, read once when the window is constructed; for example a
   * 1080×2340 screen with a 63 px status bar gives maxwidth 1080 and maxheight 2277.
   */
  final int maxwidth = ScreenUtils.getScreenWidth();
  final int maxheight = ScreenUtils.getScreenHeight()-BarUtils.getStatusBarHeight();
  /**
   * Touch-down position on the bounds view, compared with the up position to detect a still long
   * press.
   */
  float nx,ny;
  /**
   * Time of the last touch-down in milliseconds; stays -1 until the first ACTION_DOWN.
   */
  private  long viewdowntime = -1;
  /**
   * Keeps the snapshot's root node and window list and builds one title per window as
   * id:title:rootClass:childCount, for example "12:Settings:android.widget.FrameLayout:3"; when a
   * window has no root the class part is empty, giving "12:Settings::3".
   */
  public LayoutAnalyFloatyWindow(AnalyObject analyobject) {
    super();
    mAnalyobject = analyobject;
    mRootNode = analyobject.nodeInfo;
    mWindows = mAnalyobject.windowInfos;
    mWindowstitles = new ArrayList<>();
    // AccessibilityWindowInfo.getTitle needs API 24, so older devices get no titles and the window
    // chooser lists nothing.
    if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.N) {
      for (int i = 0;i < mWindows.size(); i++) {
        AccessibilityWindowInfo windowInfo=  mWindows.get(i);
        String title;
        if(windowInfo.getRoot()!=null)
          title = windowInfo.getId()+":"+windowInfo.getTitle()+":"+windowInfo.getRoot().getClassName()+":"+windowInfo.getChildCount();
        else
          title = windowInfo.getId()+":"+windowInfo.getTitle()+":"+":"+windowInfo.getChildCount();
        mWindowstitles.add(title);
      }
    }
  }
  /**
   * Receives a snapshot after setFilterWindow registers this window as a listener. The window is
   * shown first, then the snapshot is loaded; setAnalyObject uses mLayoutBoundsView without a null
   * check, so the view must already exist from onCreateView.
   */
  @Override
  public void onCaptureAvailable(AnalyObject obj) {
    show();
    setAnalyObject(obj);
  }
  
  /**
   * Opens an analysis window for the screen as it is now. A new inspector gets a one-shot listener
   * that builds the window from the first snapshot, gives it this inspector for later filtered
   * recaptures, and adds it to FloatyWindowManger. When captureCurrentWindow returns false the
   * listener is removed at once, so no window opens.
   */
  public static void capture( Context context) {
    LayoutInspector inspector = new LayoutInspector( context);
    LayoutInspector.CaptureAvailableListener listener =(new LayoutInspector.CaptureAvailableListener() {
      @Override
      public void onCaptureAvailable(AnalyObject snapshot) {
        // Removing the listener inside the callback keeps later captures on the same inspector,
        // such as the filtered ones from setFilterWindow, from opening extra windows.
        inspector.removeCaptureAvailableListener(this);
        LayoutAnalyFloatyWindow wd = new LayoutAnalyFloatyWindow(snapshot);
        wd.setLayoutInspector(inspector);
        FloatyWindowManger.INSTANCE.addWindow(context, wd);
      }
    });
    inspector.addCaptureAvailableListener(listener);
    if(!inspector.captureCurrentWindow(true,null))
      inspector.removeCaptureAvailableListener(listener);
  }
  /**
   * Gives the window the inspector that setFilterWindow needs for recapturing.
   */
  private void setLayoutInspector(LayoutInspector inspector) {
    this.inspector=inspector;
  }
  /**
   * Same one-shot capture flow as capture(Context), but with an inspector supplied by the caller;
   * here the listener is removed after the window has been added, and the new window is not given
   * the inspector.
   */
  public static void capture(LayoutInspector inspector,Context context) {
    LayoutInspector.CaptureAvailableListener listener =(new LayoutInspector.CaptureAvailableListener() {
      @Override
      public void onCaptureAvailable(AnalyObject snapshot) {
        LayoutAnalyFloatyWindow wd = new LayoutAnalyFloatyWindow(snapshot);
        FloatyWindowManger.INSTANCE.addWindow(context, wd);
        inspector.removeCaptureAvailableListener(this);
      }
    });
    inspector.addCaptureAvailableListener(listener);
    if(!inspector.captureCurrentWindow(true,null))
      inspector.removeCaptureAvailableListener(listener);
  }
  
  /**
   * Replaces the current snapshot with a new one. The root node and window list are swapped and
   * the titles are rebuilt in the same list object in the same format as in the constructor. The
   * new root then goes to the bounds view, which must already be created. mSelectedNode is left as
   * it was.
   */
  public void setAnalyObject(AnalyObject obj) {
    mAnalyobject =obj;
    mRootNode = mAnalyobject.nodeInfo;
    mWindows = mAnalyobject.windowInfos;
    mWindowstitles.clear();
    if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.N) {
      for (int i= 0 ;i < mWindows.size();i++) {
        AccessibilityWindowInfo windowInfo= mWindows.get(i);
        String title;
        if(windowInfo.getRoot()!=null)
          title = windowInfo.getId()+":"+windowInfo.getTitle()+":"+windowInfo.getRoot().getClassName()+":"+windowInfo.getChildCount();
        else title = windowInfo.getId()+":"+windowInfo.getTitle()+":"+":"+windowInfo.getChildCount();
        mWindowstitles.add(title);
      }
    }
    mLayoutBoundsView.setRootNode(mRootNode);
  }
  
  /**
   * Builds the full-screen bounds view. The service context is wrapped in R.style.AppTheme so that
   * theme-dependent widgets can be built from it later.
   */
  @Override
  protected View onCreateView(FloatyService service) {
    mContext = new ContextThemeWrapper(service, R.style.AppTheme);
    mLayoutBoundsView = new LayoutBoundsView(mContext) {
      @Override
      public boolean dispatchKeyEvent(KeyEvent event) {
        // Back is handled on ACTION_UP, so the whole overlay closes once per back press instead of
        // on both the down and the up event.
        if (event.getKeyCode() == android.view.KeyEvent.KEYCODE_BACK
            && event.getAction() == android.view.KeyEvent.ACTION_UP) {
          close();
          return true;
        }
        return super.dispatchKeyEvent(event);
      }
    };
    // The listener only watches for a close gesture and returns false, so the bounds view still
    // gets every event for its own node selection.
    mLayoutBoundsView.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View view, MotionEvent event) {
        
        // a long press that barely moves closes the window
        if(event.getAction() == MotionEvent.ACTION_DOWN) {
          nx = event.getX();
          ny = event.getY();
          viewdowntime = System.currentTimeMillis();
              } else if(event.getAction() == MotionEvent.ACTION_UP) {
          // Closes on a press held longer than 2222 ms whose X and Y differences from the down
          // point are each under 20; for example, down at (500,800) and up 3000 ms later at
          // (510,805) gives differences 10 and 5 and closes the overlay.
          if (System.currentTimeMillis() - viewdowntime > 2222
              &&event.getX() - nx < 20 && event.getY() - ny < 20) {
            close();
          }
        }
        
        return false;
      }
    });
   
    
    return mLayoutBoundsView;
  }
  
  
  
  
  /**
   * Connects node selection to the operation menu and loads the current snapshot into the new
   * view.
   */
  @Override
  protected void onViewCreated(View view) {
    
    
    mLayoutBoundsView.setOnNodeInfoSelectListener(
        (node, flashTime) -> {
          // Stored before the menu opens because every menu action reads mSelectedNode.
          mSelectedNode = node;
          ensureOperationPopMenu();
          // The popup content has no measured width before its first display, so it is measured
          // ahead of time to allow centering.
          if( mBubblePopMenu.getContentView().getMeasuredWidth()<=0){
            mBubblePopMenu.preMeasure();
          }
          // Anchors the menu under the node: x = node center minus half the menu width, y = node
          // bottom minus the status bar height. For example, bounds left 100, right 500, bottom
          // 900, a 200 px wide menu and a 63 px status bar give x 200 and y 837.
          mBubblePopMenu.showAsDropDownAtLocation(mLayoutBoundsView,node.getBoundsInScreen().height(),
                  node.getBoundsInScreen().centerX()-
                          mBubblePopMenu.getContentView().getMeasuredWidth()/2,
                  node.getBoundsInScreen().bottom - mLayoutBoundsView.getStatusBarHeight());
        });
    
    mLayoutBoundsView.getBoundsPaint().setStrokeWidth(2f);
    mLayoutBoundsView.setRootNode(mRootNode);
    // Restores a selection made before the view existed, for example through setSelectedNode.
    if (mSelectedNode != null) {
      mLayoutBoundsView.setSelectedNode(mSelectedNode);
    }
  }
  
  
  /**
   * Called by the layout-info panel registered in showLayoutInfoView, so a node picked there moves
   * the highlight in the bounds view.
   */
  @Override
  public void onChanged(NodeInfo newNode, NodeInfo oldNode){
    setSelectedNode(newNode);
  }
  
  /**
   * Builds the popup menu on first use. Each click is dispatched by comparing the clicked label
   * with resource strings, not by position, so reordering the items list does not change which
   * action runs. It needs mContext from onCreateView.
   */
  public void ensureOperationPopMenu() {
    if (mBubblePopMenu != null) {
      return;
    }
    final List<String> items =  Arrays.asList(
            mContext.getString(R.string.text_show_widget_infomation),
            mContext.getString(R.string.text_show_layout_hierarchy),
            mContext.getString(R.string.text_show_layout_info),
            mContext.getString(R.string.text_generate_code),
            mContext.getString(R.string.create_rule),
            mContext.getString(R.string.exit)
    );
    mBubblePopMenu = new BubblePopupMenu(mContext, items);
    mBubblePopMenu.setOnItemClickListener((view, position) -> {
      // The menu is dismissed before any action so it does not stay over the panel that opens.
      mBubblePopMenu.dismiss();
      final String item = items.get(position);
      if (item.equals(mContext.getString(R.string.text_show_widget_infomation))) {
        // Both node-info panels read mSelectedNode, which is always set just before the menu is
        // shown.
        showNodeInfoFloat(mRootNode,mSelectedNode);
      } else if (item.equals(mContext.getString(R.string.text_show_layout_hierarchy))) {

        showLayoutHierarchy();
      } else if (item.equals(mContext.getString(R.string.text_show_layout_info))) {

        showLayoutInfoView( mSelectedNode,mRootNode);
      } else if (item.equals(mContext.getString(R.string.text_show_select_window))) {
        showSelectWindows();
      }else if (item.equals(mContext.getString(R.string.text_generate_code))) {
         generateCode();
      } else if (item.equals(mContext.getString(R.string.create_rule))) {

        showRuleCreateFloat(mSelectedNode);
      } else if (item.equals(mContext.getString(R.string.exit))) {
        close();
       
      }
    });
    mBubblePopMenu.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
    mBubblePopMenu.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
  }
  
  
  /**
   * Opens a floating panel with the details of one node. The panel tag comes from the node's full
   * id, else its text, else depth_drawingOrder, so each distinct node gets its own panel and its
   * own saved transparency. For example, full id "com.app:id/btn" gives tag
   * "nodeinfocom.app:id/btn" and preference key "visual_nodeinfocom.app:id/btn". select is
   * dereferenced directly and must not be null.
   */
  protected  void showNodeInfoFloat(NodeInfo rootnodeinfo,NodeInfo select) {
    final String tags;
    if(select.getFullId()!=null)tags="nodeinfo"+select.getFullId();
    else if(select.getText()!=null)tags = "nodeinfo"+select.getText();
    else tags ="nodeinfo"+select.getDepth()+"_"+select.getDrawingOrder();
    EasyFloat.with(Utils.getApp())
            .setTag(tags)
            .setShowPattern(ShowPattern.ALL_TIME)
            .setSidePattern(SidePattern.DEFAULT)
            .setLocation(100,100)
            .setGravity(Gravity.CENTER)
            .setDragEnable(false)
            .setWindowManage(AccessibilityService.Companion.getAccessibilityService().getWinddowManager())
            .setLayout(R.layout.float_nodeinfo, new OnInvokeView() {
              @Override
              public void invoke(View view) {
                 ViewGroup root = view.findViewById(R.id.root);
                 ViewGroup.LayoutParams point = root.getLayoutParams();
                 LinearLayout  lns = view.findViewById(R.id.container);
                ScaleImage sc = view.findViewById(R.id.imscale);
                AppCompatImageView imcose  = view.findViewById(R.id.imclose);
                AppCompatImageView immove = view.findViewById(R.id.immove);
                // Touching the move icon turns dragging on for 3000 ms; a Handler on the current
                // thread's looper then turns it off again, so the panel can be moved only right
                // after that touch.
                immove.setVisibility(View.VISIBLE);
                 immove.setOnTouchListener(new View.OnTouchListener() {
                   @Override
                   public boolean onTouch(View view, MotionEvent motionEvent) {
                     EasyFloat.dragEnable(true,tags);
                     new Handler().postDelayed(new Runnable() {
                       @Override
                       public void run() {
                         EasyFloat.dragEnable(false,tags);
                       }
                     },3000);
                     return false;
                   }
                 });
                // Resizes by adding the scale deltas (truncated to int) and clamping each side to
                // between 100 and the screen limits; for example, width 600 with scalex -550 gives
                // 50, which is raised to 100.
                sc.setOnScaledListener(new ScaleImage.OnScaledListener() {
                  @Override
                  public void onScaled(float scalex,float scaley,MotionEvent motionEvent) {
                    point.width+= (int) scalex;
                    if(point.width<100)point.width = 100;
                    else if(point.width>maxwidth)point.width = maxwidth;
                    point.height+= (int) scaley;
                    if(point.height<100)point.height =100;
                    else if(point.height>maxheight)point.height = maxheight;
                    root.setLayoutParams(point);
                  }
                });
                imcose.setOnClickListener(view1 -> {
                  EasyFloat.dismiss(tags);
                });
                // The info view gets the package and activity from the snapshot together with the
                // root and selected nodes.
                final NodeInfoView infov = new NodeInfoView(mContext);
                infov.setPackage(mAnalyobject.apppkg);
                 infov.setActivity(mAnalyobject.appactivity);
                infov.setRootNodeInfo(rootnodeinfo);
                 infov.setNodeInfo(select);
                   lns.addView(infov);
                AppCompatSeekBar sb = view.findViewById(R.id.sbal);
                sb.setMax(100);
                // Progress 0–100 becomes a 0.0–1.0 alpha for a white background behind the info
                // view; progress 30 gives roughly 30% opaque white.
                sb. setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener(){//添加滑动事件
                  public void onProgressChanged(SeekBar seekBar,int raw,boolean b) {
                    LogUtils.d("info",raw,b,raw/100);
                    infov.setBackgroundColor(ColorUtils.setAlphaComponent(0xffffffff,(float)(raw/100.)));
                  }
                  public void onStartTrackingTouch(SeekBar seekBar) {
                  }
                  public void onStopTrackingTouch(SeekBar seekBar) {
                    // Saved only when the user lets go of the bar, under a key made from this
                    // panel's tag.
                    Pref.getAppVersionSp().put("visual_"+tags,seekBar.getProgress());
                  }
                });
                // Set after the listener, so a restored value that differs from the bar's current
                // one is applied through onProgressChanged; a panel with no saved value starts at
                // 30.
                sb.setProgress(Pref.getAppVersionSp().getInt("visual_"+tags,30));
              }
            }).show();
    
  }
  
  /**
   * Opens the rule-creation panel for a node. Its tag uses a different prefix from
   * showNodeInfoFloat, so both panels can be open for the same node at once. The info view here
   * always gets mRootNode, not a root passed in.
   */
  protected void showRuleCreateFloat(NodeInfo select) {
    final String tags;
    if(select.getFullId()!=null)tags="nodeinfocreaterule"+select.getFullId();
    else if(select.getText()!=null) tags = "nodeinfocreaterule"+select.getText();
    else tags ="nodeinfocreaterule"+select.getDepth()+"_"+select.getDrawingOrder();
    EasyFloat.with(Utils.getApp())
            .setTag(tags)
            .setShowPattern(ShowPattern.ALL_TIME)
            .setSidePattern(SidePattern.DEFAULT)
            .setLocation(100,100)
            .setGravity(Gravity.CENTER)
            .setWindowManage(AccessibilityService.Companion.getAccessibilityService().getWinddowManager())
            .setLayout(R.layout.float_nodeinfo_rule_create, new OnInvokeView() {
              @Override
              public void invoke(View view) {
                ViewGroup root = view.findViewById(R.id.root);
                ViewGroup.LayoutParams point = root.getLayoutParams();
                LinearLayout  lns = view.findViewById(R.id.container);
                ScaleImage sc = view.findViewById(R.id.imscale);
                AppCompatImageView imcose  = view.findViewById(R.id.imclose);
                AppCompatImageView immove = view.findViewById(R.id.immove);
                immove.setVisibility(View.VISIBLE);
                immove.setOnTouchListener(new View.OnTouchListener() {
                  @Override
                  public boolean onTouch(View view, MotionEvent motionEvent) {
                    // Dragging stays on while the move icon is touched and turns off on ACTION_UP.
                    EasyFloat.dragEnable(motionEvent.getAction()!=MotionEvent.ACTION_UP, tags);
                    return false;
                  }
                });
                sc.setOnScaledListener(new ScaleImage.OnScaledListener() {
                  @Override
                  public void onScaled(float scalex,float scaley, MotionEvent motionEvent) {
                    point.width+= (int) scalex;
                    if(point.width<100)point.width = 100;
                    else if(point.width>maxwidth)point.width = maxwidth;
                    point.height+= (int) scaley;
                    if(point.height<100)point.height =100;
                    else if(point.height>maxheight)point.height = maxheight;
                    root.setLayoutParams(point);
                  }
                });
                imcose.setOnClickListener(view12 -> {
                  EasyFloat.dismiss(tags);
                });
                NodeInfoView infov =  new NodeInfoView(mContext);
                infov.setOnTouchListener(new View.OnTouchListener() {
                  @Override
                  public boolean onTouch(View view, MotionEvent motionEvent) {
                    // Touches on the info view turn dragging on only during ACTION_MOVE, so a move
                    // over the content drags the panel while other touch actions turn it off.
                    EasyFloat.dragEnable(motionEvent.getAction()==MotionEvent.ACTION_MOVE, tags);
                    return false;
                  }
                });
                infov.setPackage(mAnalyobject.apppkg);
                infov.setActivity(mAnalyobject.appactivity);
                infov.setRootNodeInfo(mRootNode);
                infov.setNodeInfo(select);
                lns.addView(infov);
               
              }
            }).show();
    
  }
  /**
   * Opens the layout-info panel under the fixed tag "nodeinfolayoutinfo", so it has a single saved
   * transparency. The panel reports node changes to this window through onChanged, which moves the
   * highlight in the bounds view.
   */
  protected void showLayoutInfoView(NodeInfo select,NodeInfo rootnodeinfo){
    EasyFloat.with(Utils.getApp())
            .setTag("nodeinfolayoutinfo")
            .setShowPattern(ShowPattern.ALL_TIME)
            .setSidePattern(SidePattern.DEFAULT)
            .setLocation(100,100)
            .setGravity(Gravity.CENTER)
            .setDragEnable(false)
            .setWindowManage(AccessibilityService.Companion.getAccessibilityService().getWinddowManager())
            .setLayout(R.layout.float_nodeinfo_rule_create, new OnInvokeView() {
              @Override
              public void invoke(View view) {
                ViewGroup root = view.findViewById(R.id.root);
                ViewGroup.LayoutParams point = root.getLayoutParams();
                LinearLayout  lns = view.findViewById(R.id.container);
                ScaleImage sc = view.findViewById(R.id.imscale);
                AppCompatImageView imcose  = view.findViewById(R.id.imclose);
                AppCompatImageView immove = view.findViewById(R.id.immove);
                immove.setVisibility(View.VISIBLE);
                LayoutInfoView infov = new LayoutInfoView(mContext, mAnalyobject.apppkg, mAnalyobject.appactivity,select ,rootnodeinfo);
                infov.setOnNodeChangedListener(LayoutAnalyFloatyWindow.this);
                lns.addView(infov);
                immove.setOnTouchListener(new View.OnTouchListener() {
                  @Override
                  public boolean onTouch(View view, MotionEvent motionEvent) {
                    EasyFloat.dragEnable(true, "nodeinfolayoutinfo");
                    new Handler().postDelayed(new Runnable() {
                      @Override
                      public void run() {
                        EasyFloat.dragEnable(false, "nodeinfolayoutinfo");
                      }
                    }, 3000);
                    return false;
                  }
                });
                sc.setOnScaledListener(new ScaleImage.OnScaledListener() {
                  @Override
                  public void onScaled(float scalex, float scaley, MotionEvent motionEvent) {
                    point.width+= (int) scalex;
                    if(point.width<100)point.width = 100;
                    else if(point.width>maxwidth)point.width = maxwidth;
                    point.height+= (int) scaley;
                    if(point.height<100)point.height =100;
                    else if(point.height>maxheight - 100)point.height = maxheight - 100;
                    root.setLayoutParams(point);
                  }
                });
                imcose.setOnClickListener((button) -> {
                  EasyFloat.dismiss("nodeinfolayoutinfo");
                });
                AppCompatSeekBar sb = view.findViewById(R.id.sbal);
                sb.setVisibility(View.VISIBLE);
                sb.setMax(100);
                sb. setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener(){//添加滑动事件
                  public void onProgressChanged(SeekBar seekBar,int raw,boolean b) {
                    LogUtils.d("info",raw,b,raw/100);
                    infov.setBackgroundColor(ColorUtils.setAlphaComponent(0xffffffff,(float)(raw/100.)));
                  }
                  public void onStartTrackingTouch(SeekBar seekBar) {
                  }
                  public void onStopTrackingTouch(SeekBar seekBar) {
                    Pref.getAppVersionSp().put("visual_nodeinfolayoutinfo",seekBar.getProgress());
                  }
                });
                // Same restore order as in showNodeInfoFloat, using the fixed key
                // "visual_nodeinfolayoutinfo" with a default of 30.
                sb.setProgress(Pref.getAppVersionSp().getInt("visual_nodeinfolayoutinfo",30));
                
              }
            }).show();
  }
  
  
  /**
   * Builds a code generator for the snapshot's package and activity and the current root and
   * selected nodes, and shows it in a generic panel; resultlistener closes the overlay when it
   * reports code 1.
   */
  protected void generateCode() {
    CodeGenerateView view = new CodeGenerateView(
      mContext,this.mAnalyobject.apppkg,mAnalyobject.appactivity, mRootNode, mSelectedNode,resultlistener);
    showFloatWithView("CodeGenerateView",view);
  }
  
  /**
   * Builds the node-info dialog on first use and gives its window the same type as this overlay
   * from getWindowType, because mContext wraps a service and not an activity.
   */
  protected void ensureDialog() {
    if (mNodeInfoDialog == null) {
      mNodeInfoView = new NodeInfoView(mContext);
      mNodeInfoDialog = new MaterialDialog.Builder(mContext)
              .customView(mNodeInfoView, false)
              .theme(Theme.LIGHT)
              .build();
      mNodeInfoDialog.getWindow().setType(getWindowType());
    }
  }
  
  
  /**
   * Lists the titles of the captured windows in a panel. Picking one hides the overlay and starts
   * a capture limited to that window. The chosen position indexes mWindows, which relies on
   * mWindowstitles keeping the same order.
   */
  protected void showSelectWindows (){
    EasyFloat.with(Utils.getApp())
            .setTag("selectwindows")
            .setShowPattern(ShowPattern.ALL_TIME)
            .setSidePattern(SidePattern.DEFAULT)
            .setLocation(100,100)
            .setGravity(Gravity.CENTER)
            .setDragEnable(false)
            .setWindowManage(AccessibilityService.Companion.getAccessibilityService().getWinddowManager())
            .setLayout(R.layout.float_root_move, new OnInvokeView() {
              @Override
              public void invoke(View view) {
                ViewGroup root = view.findViewById(R.id.root);
                ViewGroup.LayoutParams point = root.getLayoutParams();
                LinearLayout  lns = view.findViewById(R.id.container);
                ScaleImage sc = view.findViewById(R.id.imscale);
                AppCompatImageView imcose  = view.findViewById(R.id.imclose);
                AppCompatImageView immove = view.findViewById(R.id.immove);
                immove.setVisibility(View.VISIBLE);
                immove.setOnTouchListener(new View.OnTouchListener() {
                  @Override
                  public boolean onTouch(View view, MotionEvent motionEvent) {
                    EasyFloat.dragEnable(true, "selectwindows");
                    new Handler().postDelayed(new Runnable() {
                      @Override
                      public void run() {
                        EasyFloat.dragEnable(false, "selectwindows");
                      }
                    }, 3000);
                    return false;
                  }
                });
                sc.setOnScaledListener(new ScaleImage.OnScaledListener() {
                  @Override
                  public void onScaled(float scalex, float scaley, MotionEvent motionEvent) {
                    point.width+= (int) scalex;
                    if(point.width<100)point.width = 100;
                    else if(point.width>maxwidth)point.width = maxwidth;
                    point.height+= (int) scaley;
                    if(point.height<100)point.height =100;
                    else if(point.height>maxheight - 100)point.height = maxheight - 100;
                    root.setLayoutParams(point);
                  }
                });
                imcose.setOnClickListener((v) -> {
                  EasyFloat.dismiss("selectwindows");
                });
                // A centered header above the list of windows.
                TextView textView = new TextView(lns.getContext());
                textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
                textView.setGravity(Gravity.CENTER);
                textView.setText("窗口选择");
                lns.addView(textView);
                SelectRecyclerView sl =  new SelectRecyclerView(lns.getContext());
                sl.setSelectData(mWindowstitles);
                sl.setSelectListener(new SelectRecyclerView.SelectListener() {
                  @Override
                  public void onSelect(Object position) {
                    hide();
                    // The selection arrives as an Object and is unboxed to an int index.
                    setSelectedWindows((int)position);
                  }
                });
                lns.addView(sl);
              }
            }).show();
  }
  
  
  /**
   * The null check covers calls made before onCreateView and after the back key in
   * showLayoutBounds has cleared the field; the stored node is applied later in onViewCreated.
   */
  public void setSelectedNode(NodeInfo node) {
    mSelectedNode = node;
    if (mLayoutBoundsView != null) {
      mLayoutBoundsView.setSelectedNode(node);
    }
  }
  
  
  /**
   * Hosts any view in a movable, resizable panel under the given tag, with the same 3000 ms drag
   * window and size clamps as the node-info panel. va is added as a child of the panel, so it must
   * not already have a parent.
   */
  public void showFloatWithView(String tag,View va) {
    EasyFloat.with(Utils.getApp())
            .setTag(tag)
            .setShowPattern(ShowPattern.ALL_TIME)
            .setSidePattern(SidePattern.DEFAULT)
            .setLocation(100,100)
            .setGravity(Gravity.CENTER)
            .setDragEnable(false)
            .setWindowManage(AccessibilityService.Companion.getAccessibilityService().getWinddowManager())
            .setLayout(R.layout.float_root_move, new OnInvokeView() {
              @Override
              public void invoke(View view) {
                ViewGroup root = view.findViewById(R.id.root);
                ViewGroup.LayoutParams point = root.getLayoutParams();
                LinearLayout  lns = view.findViewById(R.id.container);
                ScaleImage sc = view.findViewById(R.id.imscale);
                AppCompatImageView imcose  = view.findViewById(R.id.imclose);
                AppCompatImageView immove = view.findViewById(R.id.immove);
                immove.setVisibility(View.VISIBLE);
                immove.setOnTouchListener(new View.OnTouchListener() {
                  @Override
                  public boolean onTouch(View view, MotionEvent motionEvent) {
                    EasyFloat.dragEnable(true, tag);
                    new Handler().postDelayed(new Runnable() {
                      @Override
                      public void run() {
                        EasyFloat.dragEnable(false, tag);
                      }
                    }, 3000);
                    return false;
                  }
                });
                sc.setOnScaledListener(new ScaleImage.OnScaledListener() {
                  @Override
                  public void onScaled(float scalex, float scaley, MotionEvent motionEvent) {
                    point.width+= (int) scalex;
                    if(point.width<100)point.width = 100;
                    else if(point.width>maxwidth)point.width = maxwidth;
                    point.height+= (int) scaley;
                    if(point.height<100)point.height =100;
                    else if(point.height>maxheight)point.height = maxheight;
                    root.setLayoutParams(point);
                  }
                });
                imcose.setOnClickListener((v) -> {
                  EasyFloat.dismiss(tag);
                });

                lns.addView(va);
              }
            }).show();
  }
  
  /**
   * Opens a panel with the whole node tree. The tag comes from the root node, using its full id,
   * else its text, else depth_drawingOrder, so the saved transparency follows the captured root.
   */
  public void showLayoutHierarchy() {
    final String tags;
    if(mRootNode.getFullId()!=null)tags="nodehierarchy"+mRootNode.getFullId();
    else if(mRootNode.getText()!=null) tags = "nodehierarchy"+mRootNode.getText();
    else tags ="nodehierarchy"+mRootNode.getDepth()+"_"+mRootNode.getDrawingOrder();
    EasyFloat.with(Utils.getApp())
            .setTag(tags)
            .setShowPattern(ShowPattern.ALL_TIME)
            .setSidePattern(SidePattern.DEFAULT)
            .setLocation(100,100)
            .setGravity(Gravity.CENTER)
            .setDragEnable(false)
            .setWindowManage(AccessibilityService.Companion.getAccessibilityService().getWinddowManager())
            .setLayout(R.layout.float_nodeinfo_rule_create, new OnInvokeView() {
              @Override
              public void invoke(View view) {
                ViewGroup root = view.findViewById(R.id.root);
                ViewGroup.LayoutParams point = root.getLayoutParams();
                LinearLayout  lns = view.findViewById(R.id.container);
                ScaleImage sc = view.findViewById(R.id.imscale);
                AppCompatImageView imcose  = view.findViewById(R.id.imclose);
                AppCompatImageView immove = view.findViewById(R.id.immove);
                immove.setVisibility(View.VISIBLE);
                immove.setOnTouchListener(new View.OnTouchListener() {
                  @Override
                  public boolean onTouch(View view, MotionEvent motionEvent) {
                    EasyFloat.dragEnable(true, tags);
                    new Handler().postDelayed(new Runnable() {
                      @Override
                      public void run() {
                        EasyFloat.dragEnable(false, tags);
                      }
                    }, 5000);
                    return false;
                  }
                });
                // Only the 100 px minimum is enforced here, so this panel can grow past the
                // screen-size limits.
                sc.setOnScaledListener(new ScaleImage.OnScaledListener() {
                  @Override
                  public void onScaled(float scalex, float scaley, MotionEvent motionEvent) {
                    point.width+= (int) scalex;
                    if(point.width<100)point.width = 100;
                    point.height+= (int) scaley;
                    if(point.height<100)point.height =100;
                    root.setLayoutParams(point);
                  }
                });
                imcose.setOnClickListener((button) -> {
                  EasyFloat.dismiss(tags);
                });
                LayoutHierarchyView mLayoutHierarchyView = new LayoutHierarchyView(mContext) {
                  @Override
                  public boolean dispatchKeyEvent(KeyEvent event) {
                    if (event.getKeyCode() == android.view.KeyEvent.KEYCODE_BACK
                            && event.getAction() == android.view.KeyEvent.ACTION_UP) {
                      // Back in the hierarchy view closes the whole analysis overlay, not just
                      // this panel.
                      close();
                      return true;
                    }
                    return super.dispatchKeyEvent(event);
                  }
                };
                // A node picked in the tree moves the highlight in the bounds view through
                // setSelectedNode.
                mLayoutHierarchyView.setOnNodeChangedListener(new OnNodeChangedListener() {
                  @Override
                  public void onChanged(NodeInfo newNode, NodeInfo oldNode) {
                     setSelectedNode(newNode);
                  }
                });

                // Starts with the shadow background; clicked nodes are not outlined, and the
                // bounds paint is set to a 3 px opaque red (0xffd32f2f).
                mLayoutHierarchyView.setBackgroundColor(COLOR_SHADOW);
                mLayoutHierarchyView.setShowClickedNodeBounds(false);
                mLayoutHierarchyView.getBoundsPaint().setStrokeWidth(3f);
                mLayoutHierarchyView.getBoundsPaint().setColor(0xffd32f2f);
                // A long press on a tree item selects that node and opens the operation menu under
                // the item; x = half the panel width minus half the menu width, for example (800 /
                // 2) − (200 / 2) = 300.
                mLayoutHierarchyView.setOnItemLongClickListener((nodeView, node) -> {
                  mSelectedNode = node;
                  ensureOperationPopMenu();
                  if( mBubblePopMenu.getContentView().getMeasuredWidth()<=0){
                    mBubblePopMenu.preMeasure();
                  }
                  mBubblePopMenu.showAsDropDownAtLocation(nodeView,nodeView.getMeasuredHeight(),
                    view.getMeasuredWidth()/2- mBubblePopMenu.getContentView().getMeasuredWidth()/2, 0);
                });
                mLayoutHierarchyView.setRootNode(mRootNode);
                if (mSelectedNode != null) {
                  mLayoutHierarchyView.setSelectedNode(mSelectedNode);
                }
                lns.addView(mLayoutHierarchyView);
                AppCompatSeekBar sb = view.findViewById(R.id.sbal);
                sb.setVisibility(View.VISIBLE);
                sb.setMax(100);
                sb. setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener(){//添加滑动事件
                  public void onProgressChanged(SeekBar seekBar,int raw,boolean b) {
                    LogUtils.d("info",raw,b,raw/100);
                    mLayoutHierarchyView.setBackgroundColor(ColorUtils.setAlphaComponent(0xffffffff,(float)(raw/100.)));
                  }
                  public void onStartTrackingTouch(SeekBar seekBar) {
                  }
                  public void onStopTrackingTouch(SeekBar seekBar) {
                    Pref.getAppVersionSp().put("visual_"+tags,seekBar.getProgress());
                  }
                });
                // Same restore order as the other panels, keyed by "visual_" plus this panel's
                // tag.
                sb.setProgress(Pref.getAppVersionSp().getInt("visual_"+tags,30));

              }
            }).show();
  }
  
  
  /**
   * Shows the node bounds in an EasyFloat panel at (0,0) instead of the full-screen view. Once it
   * is wired up, the inflated view replaces mLayoutBoundsView, so setSelectedNode and
   * setAnalyObject then act on it.
   */
  public void showLayoutBounds(){
    EasyFloat.with(Utils.getApp())
            .setTag("layoutbounds")
            .setShowPattern(ShowPattern.ALL_TIME)
            .setSidePattern(SidePattern.DEFAULT)
            .setLocation(0,0)
            .setGravity(Gravity.CENTER)
            .setWindowManage(AccessibilityService.Companion.getAccessibilityService().getWinddowManager())
            .setLayout(R.layout.float_layoutbounds, new OnInvokeView() {
              @Override
              public void invoke(View view) {
                ViewGroup root = view.findViewById(R.id.root);
                ViewGroup.LayoutParams point = root.getLayoutParams();
                LayoutBoundsView boundsView =  view.findViewById(R.id.layoutbounds);
                boundsView.setOnKeyListener(new View.OnKeyListener() {
                  @Override
                  public boolean onKey(View view, int keyCode, KeyEvent event) {
                    if (keyCode == android.view.KeyEvent.KEYCODE_BACK
                            && event.getAction() == android.view.KeyEvent.ACTION_UP) {
                       // Clearing mLayoutBoundsView after dismiss() makes setSelectedNode skip the
                       // view that is no longer shown.
                       dismiss();
                       mLayoutBoundsView = null;
                      return true;
                    }
                    return false;
                  }
                });
                boundsView.setOnNodeInfoSelectListener(
                        new OnNodeInfoSelectListener() {
                          @Override
                          public void onNodeSelect(NodeInfo node, long flashTime) {
                            mSelectedNode = node;
                            ensureOperationPopMenu();
                            if( mBubblePopMenu.getContentView().getMeasuredWidth()<=0){
                              mBubblePopMenu.preMeasure();
                            }
                            // Anchored to mLayoutBoundsView as it is when the node is picked,
                            // which after this method runs is boundsView; the offsets are computed
                            // as in onViewCreated.
                            mBubblePopMenu.showAsDropDownAtLocation(mLayoutBoundsView,node.getBoundsInScreen().height(),
                                    node.getBoundsInScreen().centerX()-
                                            mBubblePopMenu.getContentView().getMeasuredWidth()/2,
                                    node.getBoundsInScreen().bottom - mLayoutBoundsView.getStatusBarHeight());
                          }
                        });

                boundsView.getBoundsPaint().setStrokeWidth(2f);
                boundsView.setRootNode(mRootNode);
                mLayoutBoundsView = boundsView;

              }
            }).show();
  }
  
  
  /**
   * index must be a valid position in mWindows, as produced by the list in showSelectWindows.
   */
  public void setSelectedWindows(int index) {
    AccessibilityWindowInfo droot = mWindows.get(index);
    setFilterWindow(droot);
  }
  
  /**
   * Builds a filter that accepts only the window whose id matches the chosen window's id,
   * registers this window as the capture listener and asks the inspector for a filtered capture; a
   * snapshot reaching onCaptureAvailable then replaces the overlay's contents. It needs the
   * inspector set by setLayoutInspector.
   */
  public void setFilterWindow(AccessibilityWindowInfo info) {
    int id = info.getId();
    LogUtils.d("setFilterWindows",info.getId());
    windowFilter = new WindowFilter() {
      @Override
      public boolean filter(final AccessibilityWindowInfo root) {
        return root.getId()==(id);
      }
    };
    inspector.addCaptureAvailableListener(LayoutAnalyFloatyWindow.this);
    if(inspector.captureCurrentWindow(true, windowFilter))
      inspector.removeCaptureAvailableListener(LayoutAnalyFloatyWindow.this);
  }
  
  
  /**
   * Called by CodeGenerateView; result code 1 closes the overlay and other codes are ignored.
   */
  private ActionListener resultlistener = new ActionListener() {
    @Override
    public void onAction(int code) {
      if(code == 1) {
        close();
      }
    }
  };
  
  /**
   * Result callback from the code generator, carrying an int code of which this window acts only
   * on 1.
   */
  public interface ActionListener{
    void onAction(int code);
  }
  
}
