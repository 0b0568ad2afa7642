/*
 * Supplies a value on request: type 0 gives the crop dialog's arguments and throws if they are
 * null; any other type gets the dialog's CropImageViewModel.
 */
package unnamed

import androidx.lifecycle.ViewModelProvider as VmProvider
import com.aldania.client.dialogs.cropImageDialog.CropImageDialog

class CropImageDialogProvider(val dialog: CropImageDialog, val type: Int) : () -> Any {

  override fun invoke(): Any {
      return when (type) {
          0 -> dialog.arguments ?: throw IllegalStateException("Fragment $dialog has null arguments")
          else -> VmProvider(dialog, dialog.viewModelFactory).get(CropImageViewModel::class.java)
      }

  }


}
