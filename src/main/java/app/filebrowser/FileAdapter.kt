/*
 * Supplies the rows of a file and folder list, each with a thumbnail, a display name and a
 * checkbox, and tracks which positions are checked while selection mode is on. getView binds each
 * row and gives its checkbox a listener that edits checkedPositions for that row's position.
 * selectedPosition makes one row start out checked. getCheckedPositions returns the checked
 * positions without duplicates. clearSelection leaves selection mode, empties the list, unchecks
 * every recorded holder and then redraws.
 */
package app.filebrowser

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import app.files.model.FilesModel
import file.model.FileType
import utils.FileUtils
import utils.FileUtils.Companion.hide
import utils.FileUtils.Companion.show
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.belravio.quick.folder.camera.R
import java.io.File

/**
 * getItem and getItemId return fixed values, so callers use positions and getCheckedPositions()
 * instead.
 */
class FileAdapter(val context: Context, val listFile: List<FilesModel>) : BaseAdapter() {
    var selectionMode = false
    /**
     * Can hold the same position more than once, because each bind of the row at selectedPosition
     * appends it again. The listener and getCheckedPositions both collapse these duplicates.
     */
    @JvmField var checkedPositions: MutableList<Int> = mutableListOf()
    /**
     * Reassigned on every getView call, so it only names the row being bound at that moment.
     */
    lateinit var holder: ViewHolder
    /**
     * Appended to on every bind, reused rows included, so clearSelection can uncheck every row
     * built so far.
     */
    val viewHolders: MutableList<ViewHolder> = mutableListOf()
    @JvmField var selectedType: FileType = FileType.FILE_TYPE_IMAGE
    @JvmField var selectedPosition = 999999999


    override fun getCount(): Int {
        return listFile.size
    }

    override fun getItem(position: Int): Any? {
        return null
    }

    override fun getItemId(position: Int): Long {
        return 0
    }

    @SuppressLint("ResourceAsColor")
    override fun getView(position: Int, view: View?, viewGroup: ViewGroup?): View {
        // A new holder is inflated and tagged only when the list passes no recycled row; otherwise
        // the holder is read back from the row's tag.
        val v: View? = if (view == null) {
            holder = ViewHolder()
            val row = LayoutInflater.from(context)
                    .inflate(R.layout.file_layout, viewGroup, false)
            holder.ivFileThumbnail = row.findViewById(R.id.ivFileThumbnail)
            holder.tvFilename = row.findViewById(R.id.tvFileName)
            holder.cbFile = row.findViewById(R.id.cbFile)
            row.tag = holder
            row
        } else {
            holder = view.tag as ViewHolder
            view
        }

        // Images load from their file path, and any other type shows the folder drawable.
        var thumbnail: Any = R.drawable.belravio_folder_icon
        if (listFile[position].fileType == FileType.FILE_TYPE_IMAGE) {
            thumbnail = Uri.fromFile(File(listFile[position].filePath))
        }
        Glide.with(context)
            .load(thumbnail)
            .thumbnail(0.9f)
            .centerCrop()
            .apply(RequestOptions.circleCropTransform())
            .into(holder.ivFileThumbnail)

        if (listFile[position].fileType == FileType.FILE_TYPE_FOLDER) {
            holder.ivFileThumbnail.scaleType = ImageView.ScaleType.CENTER
        }
        holder.tvFilename.text = FileUtils.getDisplayName(listFile[position].fileName)

        // A reused row still has the listener of the position it showed before; it is dropped
        // before the check is set below.
        holder.cbFile.setOnCheckedChangeListener(null)
        // The checkbox appears only for files of selectedType. Other rows hide it and reset
        // padding and alpha, since a reused row may still be drawn in the selected style.
        if (selectionMode && listFile[position].fileType == selectedType) {
            holder.cbFile.show()
            if (position == selectedPosition) {
                holder.cbFile.isChecked = true
                checkedPositions.add(position)
            } else {
                // A reused row would otherwise keep the check of the file it showed before.
                holder.cbFile.isChecked = position in checkedPositions
            }
            holder.ivFileThumbnail.setPadding(20, 20, 20, 20)
            holder.ivFileThumbnail.alpha = 0.6f

        } else {
            holder.ivFileThumbnail.setPadding(0, 0, 0, 0)
            holder.ivFileThumbnail.alpha = 1f
            holder.cbFile.hide()
        }

        // The lambda captures this bind's position, so a later toggle edits the entry for the file
        // shown now. The list is deduplicated first so that an uncheck removes the only copy:
        // [3,3,5] becomes [3,5], and unchecking 3 then leaves [5].
        holder.cbFile.setOnCheckedChangeListener { _, isChecked ->
            checkedPositions = checkedPositions.distinct().toMutableList()
            if (isChecked) {
                checkedPositions.add(position)
            } else {
                for (index in checkedPositions.indices) {
                    if (checkedPositions[index] == position) {
                        if (checkedPositions.size >= index) {
                            checkedPositions.removeAt(index)
                        }
                        if (selectedPosition == position) selectedPosition = 999999999
                        break
                    }
                }
            }
        }

        viewHolders.add(holder)

        return v!!
    }

    /**
     * Builds a new list in first-checked order without repeats, e.g. [4,2,4] gives [4,2].
     */
    fun getCheckedPositions(): List<Int> = checkedPositions.distinct().toMutableList()

    /**
     * Unchecking the holders fires their listeners, but checkedPositions is already empty, so
     * there is nothing left for them to remove.
     */
    fun clearSelection() {
        selectionMode = false
        checkedPositions.clear()
        viewHolders.forEach {
            it.cbFile.isChecked = false
        }
        notifyDataSetChanged()
    }

    class ViewHolder {
        lateinit var tvFilename: TextView
        lateinit var ivFileThumbnail: ImageView
        lateinit var cbFile: CheckBox
    }
}
