/*
 * Invite form for a trip that collects a name, email, message and a copy-to-self switch, and hands
 * them to InvitePresenter when the send menu action is tapped. A progress dialog is shown first
 * and passed through the presenter. The presenter reports back through inviteSuccess or
 * inviteFailed, and both dismiss that same dialog. The presenter also supplies the address shown
 * as the copy field's hint.
 */
package com.renbevia.renbevia.trip.invite

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.widget.AutoCompleteTextView
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SwitchCompat
import com.renbevia.renbevia.R
import com.renbevia.renbevia.core.bindView
import com.renbevia.renbevia.core.extensions.getTextValue
import com.renbevia.renbevia.core.extensions.progressDialog
import com.renbevia.renbevia.core.extensions.snack
import com.renbevia.renbevia.core.uibases.BaseTripUserFragment

class InviteFragment : BaseTripUserFragment<InvitePresenter>(R.layout.fragment_invite), InviteInteractor {
    private val editTextName: AutoCompleteTextView by bindView(R.id.auto_complete_edittext_invite_name)
    private val editTextEmail: AutoCompleteTextView by bindView(R.id.auto_complete_edittext_invite_email)
    private val editTextBody: EditText by bindView(R.id.edittext_invite_body)
    private val editTextCCEmail: EditText by bindView(R.id.edittext_invite_copy_email)
    private val switchCCEmail: SwitchCompat by bindView(R.id.switch_invite_copy_email)

    override val presenter: InvitePresenter = InvitePresenter(this)


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this the send menu inflated in onCreateOptionsMenu would not be shown.
        setHasOptionsMenu(true)
    }


    override fun updateCCEmail(email: String) {
        // Only the hint changes here; the copy field's text is never read, and the presenter gets
        // just the switch state.
        editTextCCEmail.hint = "Send a Copy to: "+email
    }


    // <editor-fold desc="Options Menu">

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.send_menu, menu)
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.send_menu_action_send -> {
                val dialog = requireContext().progressDialog("Sending Invite…")
                dialog.show()

                // The dialog stays open until the presenter calls one of the result callbacks.
                presenter.sendInvite(
                        editTextName.getTextValue(),
                        editTextEmail.getTextValue(),
                        switchCCEmail.isChecked,
                        editTextBody.getTextValue(),
                        dialog)

            }
        }
        // The send action still falls through to the superclass, whose result is returned for
        // every item.
        return super.onOptionsItemSelected(item)
    }

    // </editor-fold>


    override fun inviteSuccess(dialog: AlertDialog) {
        dialog.dismiss()
        // Finishing the hosting activity closes the invite screen once the invite succeeds.
        activity?.finish()
    }

    override fun inviteFailed(dialog: AlertDialog, reason: String) {
        dialog.dismiss()
        // The presenter's reason is shown on a new line after the fixed failure message.
        view?.snack("Failed to send invite.\n$reason")
    }



}
