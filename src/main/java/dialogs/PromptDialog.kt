package dialogs

import android.content.Context
import androidx.appcompat.app.AppCompatDialog

/**
 * A plain dialog of the app; its close button (ClickHandler 7) dismisses it.
 */
open class PromptDialog(context: Context) : AppCompatDialog(context)
