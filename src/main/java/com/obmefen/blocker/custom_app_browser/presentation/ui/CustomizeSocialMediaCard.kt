/*
 * Draws a card that lists custom-app sites under a header, with one divider and one AppRow per
 * site. Each row's trailing controls depend on whether the site counts as selected, which by
 * default isSiteEnabled decides from the settings map by site key. Taps on a row or its arrow go
 * to onRowClick, and taps on the edit chip or icon go to onEdit, each with the row's site.
 */
package com.obmefen.blocker.custom_app_browser.presentation.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.blocking.sites.R
import com.obmefen.blocker.custom_app_browser.domain.model.CustomAppSettings
import com.obmefen.blocker.custom_app_browser.domain.model.CustomAppSite

private val blocker_medium = FontFamily(Font(R.font.blocker_medium))

/**
 * Selected rows get an edit chip and an arrow, while other rows get only an edit icon. The chip
 * and the icons have their own clickable, so a tap on them goes to their handler rather than to
 * the row's.
 */
@Composable
private fun AppRow(site: CustomAppSite, selected: Boolean, onEdit: () -> Unit, onRowClick: () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onRowClick).padding(horizontal = 16.dp, vertical = 14.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon resource comes from CustomAppResources by the site's key.
        Image(painterResource(CustomAppResources.INSTANCE.iconFor(site.key)), null, Modifier.size(30.dp))
        Spacer(Modifier.width(14.dp))
        // weight(1f) lets the label take the leftover width, which pushes the trailing controls to
        // the end.
        Text(
            site.label, Modifier.weight(1f), color = MaterialTheme.colorScheme.onSurface,
            fontSize = 17.sp, fontFamily = blocker_medium,
        )
        if (selected) {
            // Rounded, tinted "edit" chip
            Row(
                modifier = Modifier.clip(RoundedCornerShape(100.dp)).clickable(onClick = onEdit)
                    .background(colorResource(R.color.blocker_button_color).copy(alpha = 0.12f))
                    .padding(horizontal = 14.dp, vertical = 7.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The chip's text and icon use blocker_button_color, the same color its 12%
                // background is tinted from.
                Text(
                    stringResource(R.string.custom_app_edit), color = colorResource(R.color.blocker_button_color),
                    fontSize = 14.sp, fontFamily = blocker_medium,
                )
                Spacer(Modifier.width(6.dp))
                Icon(
                    painterResource(R.drawable.edit_list_icon), null, Modifier.size(16.dp),
                    tint = colorResource(R.color.blocker_button_color),
                )
            }
            Spacer(Modifier.width(10.dp))
            // The arrow triggers onRowClick, the same as the rest of the row.
            Icon(
                painterResource(R.drawable.arrow_right_icon), null, Modifier.clickable(onClick = onRowClick),
                tint = MaterialTheme.colorScheme.onSurface,
            )
        } else {
            // Unselected rows tint the edit icon with onSurface instead of the button color.
            Icon(
                painterResource(R.drawable.edit_list_icon), null, Modifier.clickable(onClick = onEdit),
                tint = MaterialTheme.colorScheme.onSurface,
            )
        }
    }
}

/**
 * Card with a header and one divider-plus-row per site, in list order. An empty list yields
 * only the header. By default a site is selected when its settings are enabled.
 */
@Composable
fun CustomizeSocialMediaCard(
    sites: List<CustomAppSite>,
    settingsByKey: Map<String, CustomAppSettings>,
    onEdit: (CustomAppSite) -> Unit,
    onRowClick: (CustomAppSite) -> Unit,
    modifier: Modifier = Modifier,
    isSelectedFn: (CustomAppSite) -> Boolean = { isSiteEnabled(settingsByKey, it) },
) {
    // clip comes before background, so the surface color fills only the rounded 16 dp shape. The 8
    // dp vertical padding sits inside that shape.
    Column(
        modifier = modifier.fillMaxWidth().clip(RoundedCornerShape(16.dp))
            .background(MaterialTheme.colorScheme.surface).padding(vertical = 8.dp),
    ) {
        // Header: icon and title
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 14.dp, vertical = 14.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Image(painterResource(R.drawable.customized_social_media_icon), null)
            Spacer(Modifier.width(12.dp))
            Text(
                stringResource(R.string.customize_social_media), color = MaterialTheme.colorScheme.onSurface,
                fontSize = 20.sp, fontFamily = blocker_medium,
            )
        }
        // A divider and a row for each site
        for (site in sites) {
            // The divider comes before each row, so the first divider also separates the header
            // from the first site.
            HorizontalDivider(color = MaterialTheme.colorScheme.outline.copy(alpha = 0.12f))
            // isSelectedFn runs for each site on every composition, and the edit and row lambdas
            // capture that site.
            AppRow(site, isSelectedFn(site), { onEdit(site) }, { onRowClick(site) })
        }
    }
}

/**
 * A missing key gives null, and null == true is false. So a site with no settings entry counts as
 * not enabled, just like one whose enabled is false.
 */
fun isSiteEnabled(map: Map<String, CustomAppSettings>, site: CustomAppSite): Boolean =
    map[site.key]?.enabled == true
