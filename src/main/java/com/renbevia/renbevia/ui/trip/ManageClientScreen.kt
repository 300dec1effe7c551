/*
 * Shows the trip members held in the view model's UI state as a pull-to-refresh list, or a
 * placeholder when the list is empty. Each row shows the member's contact icon, name and email,
 * plus small icons for invite status and for the platforms the member was seen on.
 * ManageClientScreen collects uiState and passes clientList to ClientList, which hands each row's
 * status numbers to InviteStatusIcon and PlatformSeenOnIcon. The view model is asked to monitor
 * clients on every resume and to refresh them on a pull gesture. Legend keeps its own open/closed
 * flag and lists the same drawables those two icon functions use, with their labels.
 */
package com.renbevia.renbevia.ui.trip

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.Lifecycle
import com.renbevia.repositoriesimpl.models.InviteStatus
import com.renbevia.repositoriesimpl.models.Platform
import com.renbevia.repositoriesimpl.models.TripMember
import com.renbevia.repositoriesimpl.models.hasPlatform
import com.renbevia.renbevia.R
import com.renbevia.renbevia.ui.components.ContactIcon
import com.renbevia.renbevia.ui.components.rememberLifecycleEvent
import com.renbevia.renbevia.ui.theme.customColorsScheme

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ManageClientScreen(
    manageClientViewModel: ManageClientViewModel
) {
    // Holds the latest lifecycle event, and it is used as the LaunchedEffect key below, so the
    // effect restarts whenever the event changes.
    val lifecycleEvent = rememberLifecycleEvent()
    // collectAsState recomposes this screen on every new uiState emission, and clientList and
    // refreshing are read from that same snapshot, so the list and the spinner stay consistent.
    val uiState by manageClientViewModel.uiState.collectAsState()
    val clientList = uiState.clientList
    val refreshing = uiState.refreshing

    // The effect relaunches for every lifecycle event but acts only on ON_RESUME, so
    // monitorActiveClients runs on first display and again each time the screen comes back to the
    // foreground.
    LaunchedEffect(lifecycleEvent) {
        if (lifecycleEvent == Lifecycle.Event.ON_RESUME) {
            manageClientViewModel.monitorActiveClients()
        }
    }

    // The indicator shows its spinner while refreshing is true, and the lambda runs when a pull is
    // released past the threshold; the spinner stays visible until the view model sets refreshing
    // back to false.
    val pullRefreshState = rememberPullRefreshState(refreshing, { manageClientViewModel.refreshClients() })

    // pullRefresh sits on the outer Box, so the gesture handling wraps whichever branch is shown
    // below.
    Box(Modifier.fillMaxSize().pullRefresh(pullRefreshState)) {
        if (clientList.isEmpty()) {
            EmptyClient()
        } else {
            ClientList(clientList)
        }
        // Drawn after the content, so within the Box it sits on top of the list, at the top
        // centre.
        PullRefreshIndicator(
            refreshing = refreshing,
            state = pullRefreshState,
            modifier = Modifier.align(Alignment.TopCenter)
        )
    }
}

@Composable
fun EmptyClient() {
    // Centres the icon and message in the whole available area, both vertically and horizontally.
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_person_card_fill),
            contentDescription = stringResource(R.string.ic_client),
            tint = MaterialTheme.customColorsScheme.backgroundIcon
        )

        Text(
            text = stringResource(R.string.no_data_added),
            color = MaterialTheme.customColorsScheme.contentDefault,
            style = MaterialTheme.typography.titleMedium,
        )
    }
}

@Composable
fun ClientList(
    clientList: List<TripMember>
) {
    Column(Modifier.fillMaxSize()) {
        // SpaceBetween places the title at the start and the legend help icon at the end of the
        // header row.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp, vertical = 10.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(R.string.activity_clients),
                color = MaterialTheme.customColorsScheme.contentDefault,
                style = MaterialTheme.typography.bodyLarge,
            )

            Legend()
        }
        LazyColumn {
            // Items are addressed by index without keys, so item state follows list position
            // rather than member identity.
            items(clientList.size) { index ->
                val client = clientList[index]
                Row (
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 20.dp, vertical = 15.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The icon is drawn only for members with a contact. The null-safe calls below
                    // handle members without one.
                    client.contact?.let { ContactIcon(it) }

                    // This spacer is drawn even when no contact icon is shown, so the text column
                    // starts 20dp in.
                    Spacer(modifier = Modifier.width(20.dp))

                    // weight(1f) gives the name and email column all the width left over, which
                    // keeps the status icons pinned to the row's end.
                    Column (modifier = Modifier.weight(1f)) {
                        // The bold name line is left out entirely when the member has no contact
                        // or the contact has no name, so only the email line remains.
                        if (client.contact?.name != null) {
                            Text(
                                text = client.contact?.name.toString(),
                                color = MaterialTheme.customColorsScheme.contentDefault,
                                fontWeight = FontWeight.Bold
                            )
                        }
                        Text(
                            text = client.contact?.primaryEmailAddress.toString(),
                            color = MaterialTheme.customColorsScheme.contentDefault,
                        )
                    }

                    Spacer(modifier = Modifier.width(5.dp))

                    Row {
                        // Both status values are converted with toInt before use;
                        // InviteStatus.fromInt turns the invite value into the enum that
                        // InviteStatusIcon switches on.
                        val inviteStatus = client.tripMemberStatus?.inviteStatus
                        val platform = client.tripMemberStatus?.devicesSeenOn

                        if (inviteStatus != null) {
                            InviteStatusIcon(InviteStatus.fromInt(inviteStatus.toInt()))
                        }

                        // The gap is unconditional, so 20dp separates the two icon slots even when
                        // one of them is empty.
                        Spacer(modifier = Modifier.width(20.dp))

                        if (platform != null) {
                            PlatformSeenOnIcon(platform.toInt())
                        }
                    }
                }

                // Placed inside each item after its row, so a divider follows every member,
                // including the last one.
                HorizontalDivider(
                    color = MaterialTheme.colorScheme.onSurface,
                )
            }
        }
    }
}

@Composable
fun InviteStatusIcon(inviteStatus: InviteStatus) {
    // A when expression on an enum with no else must cover every constant, so adding a new
    // InviteStatus will not compile until it is mapped here.
    val painter = when (inviteStatus) {
        // Statuses without an icon map to no painter, so they draw nothing. The surrounding Row
        // still keeps its fixed 20dp spacer.
        InviteStatus.PENDING, InviteStatus.RESPONDED, InviteStatus.REGISTRATION_STARTED -> null
        InviteStatus.SENT -> painterResource(R.drawable.ic_invite_sent)
        InviteStatus.OPENED -> painterResource(R.drawable.ic_invite_opened)
        InviteStatus.ADDED -> painterResource(R.drawable.ic_invite_added)
        InviteStatus.CLICKED -> painterResource(R.drawable.ic_invite_clicked)
        InviteStatus.BOUNCED -> painterResource(R.drawable.ic_invite_bounced)
    }

    // A null painter skips the Icon call, so the function emits nothing for statuses that have no
    // icon.
    painter?.let {
        Icon(
            painter = it,
            contentDescription = stringResource(R.string.ic_invite_status),
            modifier = Modifier.size(15.dp),
            tint = MaterialTheme.customColorsScheme.contentDefault
        )
    }
}


@Composable
fun PlatformSeenOnIcon(platform: Int) {
    // The branches are tried in order: if hasPlatform is true for IOS or ANDROID, the eye icon
    // wins even when WEB would also match, and NONE is checked only after both. A value that
    // matches none of them draws nothing.
    val painter: Painter? = when {
        platform.hasPlatform(Platform.IOS) || platform.hasPlatform(Platform.ANDROID) -> painterResource(R.drawable.ic_eye_on)
        platform.hasPlatform(Platform.WEB) -> painterResource(R.drawable.ic_web_mobile)
        platform.hasPlatform(Platform.NONE) -> painterResource(R.drawable.baseline_light_mode_24)
        else -> null
    }

    // Same 15dp size as the invite icon, but tinted with contentSubtle instead of contentDefault.
    painter?.let {
        Icon(
            painter = it,
            contentDescription = stringResource(R.string.ic_platform),
            modifier = Modifier.size(15.dp),
            tint = MaterialTheme.customColorsScheme.contentSubtle
        )
    }
}

@Composable
fun Legend() {
    // remember keeps the open flag across recompositions of Legend; it starts closed each time
    // Legend enters the composition.
    var isFlyoutOpen by remember { mutableStateOf(false) }

    // The keys are the same drawables InviteStatusIcon draws, each paired with its label. mapOf
    // keeps insertion order, so the legend rows appear in the order written here.
    val inviteStatusMap = mapOf(
        R.drawable.ic_invite_added to stringResource(R.string.invited_legend),
        R.drawable.ic_invite_sent to stringResource(R.string.sent_legend),
        R.drawable.ic_invite_opened to stringResource(R.string.opened_legend),
        R.drawable.ic_invite_clicked to stringResource(R.string.clicked_legend),
        R.drawable.ic_invite_bounced to stringResource(R.string.bounced_legend)
    )

    // The keys are the drawables PlatformSeenOnIcon picks from, listed in the reverse of the order
    // in which that function checks them.
    val viewStatusMap = mapOf(
        R.drawable.baseline_light_mode_24 to stringResource(R.string.not_active),
        R.drawable.ic_web_mobile to stringResource(R.string.client_free),
        R.drawable.ic_eye_on to stringResource(R.string.active_status)
    )

    // wrapContentSize(TopEnd) shrinks the Box to the help icon, so the DropdownMenu opens anchored
    // to that icon.
    Box(Modifier.wrapContentSize(Alignment.TopEnd)) {
        Icon(
            painter = painterResource(R.drawable.ic_help),
            contentDescription = "Task Icon",
            modifier = Modifier
                .size(20.dp)
                .clickable {
                    // A tap toggles the flyout, so tapping the icon again closes it.
                    isFlyoutOpen = !isFlyoutOpen
                },
            tint = MaterialTheme.colorScheme.onSurface
        )

        // onDismissRequest closes the menu on an outside tap or back press; the width, clip,
        // background and padding style the menu's content area.
        DropdownMenu(
            expanded = isFlyoutOpen,
            onDismissRequest = { isFlyoutOpen = false },
            modifier = Modifier
                .width(300.dp)
                .clip(RoundedCornerShape(10.dp))
                .background(MaterialTheme.colorScheme.surface)
                .padding(horizontal = 20.dp, vertical = 10.dp),
        ) {
            // spacedBy(10dp) puts an even gap between both section titles and every legend row.
            Column (
                verticalArrangement = Arrangement.spacedBy(10.dp)
            ) {
                Text(
                    text = stringResource(R.string.legend),
                    color = MaterialTheme.customColorsScheme.contentDefault,
                    fontWeight = FontWeight.Bold
                )

                // Emits one row per invite-status entry: a 15dp icon and its label, with the label
                // also used as the icon's content description.
                inviteStatusMap.forEach { (resId, description) ->
                    Row (
                        modifier = Modifier.padding(horizontal = 20.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Icon(
                            painter = painterResource(resId),
                            contentDescription = description,
                            modifier = Modifier.size(15.dp),
                            tint = MaterialTheme.customColorsScheme.contentSubtle
                        )

                        Spacer(modifier = Modifier.width(5.dp))

                        Text(
                            text = description,
                            color = MaterialTheme.customColorsScheme.contentDefault,
                        )
                    }
                }

                Text(
                    text = stringResource(R.string.view_status),
                    color = MaterialTheme.customColorsScheme.contentDefault,
                    fontWeight = FontWeight.Bold
                )

                // Emits one row per view-status entry with the same layout as above, but the label
                // text uses contentSubtle.
                viewStatusMap.forEach { (resId, description) ->
                    Row (
                        modifier = Modifier.padding(horizontal = 20.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Icon(
                            painter = painterResource(resId),
                            contentDescription = description,
                            modifier = Modifier.size(15.dp),
                            tint = MaterialTheme.customColorsScheme.contentSubtle
                        )

                        Spacer(modifier = Modifier.width(5.dp))

                        Text(
                            text = description,
                            color = MaterialTheme.customColorsScheme.contentSubtle,
                        )
                    }
                }
            }
        }
    }
}
