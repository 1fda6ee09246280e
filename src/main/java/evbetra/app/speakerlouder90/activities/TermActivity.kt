/*
 * Sets activity_term as the content view before looking up btn_back, because requireViewById
 * throws rather than returning null when the layout has no such view.
 */
package evbetra.app.speakerlouder90.activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import com.google.android.material.button.MaterialButton
import evbetra.app.speakerlouder90.R

/**
 * Shows the terms of use; the back button closes the screen.
 */
class TermActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_term)
        ActivityCompat.requireViewById<MaterialButton>(this, R.id.btn_back).setOnClickListener { finish() }
    }
}
