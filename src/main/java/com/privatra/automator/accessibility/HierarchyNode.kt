/*
 * Holds one node of a captured view tree as plain properties, with its nested child nodes carried
 * in childId, and lets it cross process or component boundaries through Parcel. writeToParcel and
 * the Parcel constructor form a pair. They must write and read the same fields in the same order,
 * because a Parcel keeps no field names. The child list travels as a single JSON string built by
 * JsonHelper, so the whole subtree goes through JSON rather than through nested Parcelable writes.
 */
package com.privatra.automator.accessibility

import android.graphics.Rect
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.reflect.TypeToken
import com.privatra.utils.JsonHelper
import java.io.Serializable

/**
 * 控件树数据模型
 */
class HierarchyNode : Parcelable, Serializable {
    //当前节点的唯一标识。
    var id: Long = -1

    //控件的类名。
    var widget:String = ""

    //控件的内容描述。
    var contentDesc:String = ""

    //当前节点在其父节点中的索引。
    var index:Int = -1

    //控件所属的应用包名。
    var packageName:String = ""

    //控件中显示的文本内容。
    var text:String = ""

    //控件的资源 ID。
    var resourceId:String = ""

    //当前节点的父节点 ID。
    var parentId :Long= -1

    //子节点列表
    var childId : ArrayList<HierarchyNode> = arrayListOf()

    //当前节点在树形结构中的深度。
    var depth:Int= -1

    //节点的绘制顺序
    var drawingOrder:Int= -1

    //控件的边界矩形，用于确定控件在屏幕上的位置和大小。
    var screenBounds: Rect? = null

    //控件相对于父控件的边界矩形。
    var parentBounds: Rect? = null

    //控件是否可以被选中。
    var checkable:Boolean = false

    //控件是否被选中。
    var checked:Boolean = false

    //控件是否可以被点击。
    var clickable:Boolean = false

    //控件是否启用。
    var enabled:Boolean = false

    //控件是否可以获得焦点
    var focusable:Boolean = false

    //控件是否已获得焦点
    var focused:Boolean = false

    //控件是否可以被长按。
    var longClickable:Boolean = false

    //控件是否为密码输入框。
    var password:Boolean = false

    //控件是否可以滚动。
    var scrollable:Boolean = false

    //控件是否被选中
    var selected:Boolean = false

    //ID 的十六进制值
    var idHex:String? = null
    //子节点数量
    var childCount:Int = 0

    constructor()//默认构造

    /**
     * Android looks up a static field named CREATOR on Parcelable classes, and naming the
     * companion CREATOR provides it from Kotlin.
     */
    companion object CREATOR : Parcelable.Creator<HierarchyNode> {
        override fun createFromParcel(parcel: Parcel): HierarchyNode {
            return HierarchyNode(parcel)
        }

        override fun newArray(size: Int): Array<HierarchyNode?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each Boolean goes out as one byte, 1 for true and 0 for false, and the Parcel constructor
     * turns any non-zero byte back into true.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeParcelable(screenBounds,flags)
        dest.writeParcelable(parentBounds,flags)
        dest.writeByte(if (checkable) 1 else 0)
        dest.writeByte(if (checked) 1 else 0)
        dest.writeString(widget)
        dest.writeByte(if (clickable) 1 else 0)
        dest.writeString(contentDesc)
        dest.writeByte(if (enabled) 1 else 0)
        dest.writeByte(if (focusable) 1 else 0)
        dest.writeByte(if (focused)1 else 0)
        dest.writeInt(index)
        dest.writeByte(if (longClickable)1 else 0)
        dest.writeString(packageName)
        dest.writeByte(if (password)1 else 0)
        dest.writeByte(if (scrollable)1 else 0)
        dest.writeByte(if (selected)1 else 0)
        dest.writeString(text)
        dest.writeString(resourceId)
        dest.writeString(idHex)
        dest.writeLong(parentId)
        // A node with three children that each hold two more yields one string carrying all nine
        // descendants.
        dest.writeString(JsonHelper.toJson(childId))
        dest.writeInt(depth)
        dest.writeInt(drawingOrder)
        dest.writeInt(childCount)
    }

    /**
     * Fields are read in exactly the order writeToParcel wrote them, so adding or moving a write
     * without the matching read shifts every later value.
     */
    constructor(dest: Parcel) {
        id = dest.readLong()
        screenBounds = dest.readParcelable(Rect::class.java.classLoader)
        parentBounds = dest.readParcelable(Rect::class.java.classLoader)
        checkable = dest.readByte().toInt() != 0
        checked = dest.readByte().toInt() != 0
        // These non-null asserts rely on writeToParcel having written the non-nullable String
        // fields. idHex is the one nullable string, and it is read without an assert.
        widget = dest.readString()!!
        clickable = dest.readByte().toInt() != 0
        contentDesc = dest.readString()!!
        enabled = dest.readByte().toInt() != 0
        focusable = dest.readByte().toInt() != 0
        focused = dest.readByte().toInt() != 0
        index = dest.readInt()
        longClickable = dest.readByte().toInt() != 0
        packageName = dest.readString()!!
        password = dest.readByte().toInt() != 0
        scrollable = dest.readByte().toInt() != 0
        selected = dest.readByte().toInt() != 0
        text = dest.readString()!!
        resourceId = dest.readString()!!
        idHex = dest.readString()
        parentId = dest.readLong()
        // The TypeToken keeps the generic element type so the JSON is rebuilt as HierarchyNode
        // objects, and a null result from fromJson falls back to an empty list.
        childId = JsonHelper.fromJson<ArrayList<HierarchyNode>>(dest.readString(), object : TypeToken<ArrayList<HierarchyNode>>() {}.type) ?: arrayListOf()
        depth = dest.readInt()
        drawingOrder = dest.readInt()
        childCount =  dest.readInt()
    }
}
