/*
 * Lets an admin switch the server host the app talks to. The label and the edit field both start
 * at the current baseUrl. The prod and stage buttons only prefill the field, and nothing is
 * applied until Save. Save checks the text against Patterns.WEB_URL, stores it with
 * setHostOverride, then logs out and restarts the process.
 */
package com.renbevia.renbevia.admin

import android.os.Bundle
import android.util.Patterns
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.jakewharton.processphoenix.ProcessPhoenix
import com.renbevia.servicesimpl.ServiceLocator
import com.renbevia.renbevia.R
import com.renbevia.renbevia.core.bindView
import com.renbevia.renbevia.core.extensions.snack
import com.renbevia.renbevia.core.extensions.subscribeOnMainThread
import com.renbevia.renbevia.core.extensions.textValue
import com.renbevia.renbevia.core.uibases.BaseFragment
import com.renbevia.renbevia.core.uibases.EmptyPresenter
import com.renbevia.travefycommon.Stages
import com.renbevia.travefycommon.baseUrl
import com.renbevia.travefycommon.setHostOverride

class AdminFragment : BaseFragment<EmptyPresenter>(R.layout.fragment_admin) {

    override val presenter = EmptyPresenter()

    private val editTextServer: EditText by bindView(R.id.editText_server)
    private val textViewServer: TextView by bindView(R.id.textView_server)
    private val buttonProd: Button by bindView(R.id.button_prod)
    private val buttonStage: Button by bindView(R.id.button_stage)
    private val buttonSave: Button by bindView(R.id.button_save)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        textViewServer.text = baseUrl
        // The field starts at the active base URL, so pressing Save without edits reapplies the
        // current host.
        editTextServer.setText(baseUrl)
        buttonProd.setOnClickListener {
            editTextServer.setText("https://production.example/")
        }
        buttonStage.setOnClickListener {
            editTextServer.setText(Stages.Stage.url)
        }
        buttonSave.setOnClickListener {
            val server = editTextServer.textValue
            // Text the pattern rejects leaves the stored host and the label unchanged, and only
            // shows a snackbar.
            if (Patterns.WEB_URL.matcher(server).matches()) {
                textViewServer.text = server
                // The override is stored before logout starts, so the restarted process already
                // sees the new host.
                setHostOverride(server)
                logout()
            } else {
                hideSoftKeyboard()
                view.snack("Invalid URL?")
            }
        }
    }

    // Logs out and restarts the app process so the new host takes effect
    private fun logout() = ServiceLocator.userService.logout().subscribeOnMainThread(onComplete = {
        ProcessPhoenix.triggerRebirth(context)
    })
}
