/*
 * Renders a seat map screen in Compose. It reads its launch arguments from the previous back-stack
 * entry's saved state, passes them to SeatMapViewModel to load either a zone grid or a team-desk
 * image, and draws whatever SeatMapUIState the model emits. Zone maps are drawn as a two-way
 * scrollable column of header rows, seat rows and footer rows; every seat and empty cell has one
 * fixed size, so columns line up. Seat taps go back to the model through onSeatSelected.
 * Confirming sets a flag in the UI state, which ProcessActions turns into a result written to the
 * previous entry, followed by a pop. Occupied seats instead show the occupant's name in a
 * short-lived popup.
 */
package com.elnorex.byos.ui.seatmap

import android.graphics.Color as AndroidColor
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.ripple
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.elnorex.byos.R
import com.elnorex.byos.domain.model.HorizontalElement
import com.elnorex.byos.domain.model.SeatMap
import com.elnorex.byos.domain.model.SeatMapAxis
import com.elnorex.byos.domain.model.SeatMapCell
import com.elnorex.byos.domain.model.SeatMapOccupationItem
import com.elnorex.byos.domain.model.VerticalElement
import com.elnorex.byos.ui.components.AppBar
import com.elnorex.byos.ui.components.GenericErrorAlert
import com.elnorex.byos.ui.theme.ByosTheme
import com.elnorex.byos.ui.theme.PreviewThemes
import java.time.LocalDate
import kotlinx.coroutines.delay

/**
 * Keys shared with the calling screen through the previous entry's SavedStateHandle;
 * ARG_SEAT_SELECTED is used in both directions, as the initial selection going in and the
 * confirmed seat id coming back.
 */
const val ARG_ZONE_ID = "zoneId"
const val ARG_DATE = "date"
const val ARG_SEAT_SELECTED = "seatSelected"
const val ARG_SEAT_MAP_TYPE = "seatMapType"
const val ARG_TEAM_DESK_ID = "teamDeskId"
/**
 * Edge length of one grid cell; seats, empty cells, header widths and the focus scroll offset are
 * all measured in multiples of it.
 */
private val SEAT_UNIT_SIZE = 50.dp
/**
 * Gap between neighbouring cells in a row, and between header or footer rows; header widths add it
 * back so they match the seats beneath.
 */
private val UNITS_SPACING = 8.dp

@Composable
fun SeatMapScreen(
    controller: NavHostController? = null,
    model: SeatMapViewModel = hiltViewModel(),
) {
    // Lifecycle-aware collection, so the screen stops observing while it is below the STARTED
    // state.
    val state by model.uiState.collectAsStateWithLifecycle()
    ProcessActions(controller, state, model)

    // The effect is keyed on the previous entry's handle, so it runs once for each distinct
    // handle; with no controller or no previous entry the key is null, and every read below yields
    // null.
    controller?.previousBackStackEntry?.savedStateHandle.let {
        LaunchedEffect(it) {
            val zoneId = it?.get<String>(ARG_ZONE_ID)
            val teamDeskId = it?.get<String>(ARG_TEAM_DESK_ID)
            val seatSelected = it?.get<String>(ARG_SEAT_SELECTED)
            // A missing type falls back to VIEW, where free seats cannot be tapped.
            val seatMapType = it?.get<SeatMapType>(ARG_SEAT_MAP_TYPE) ?: SeatMapType.VIEW
            val date = it?.get<LocalDate>(ARG_DATE)
            // Arguments are removed once read, so a later run of this effect for the same handle
            // finds nothing and leaves the already loaded map alone.
            it?.remove<String>(ARG_ZONE_ID)
            it?.remove<LocalDate>(ARG_DATE)
            it?.remove<String>(ARG_SEAT_SELECTED)
            it?.remove<SeatMapType>(ARG_SEAT_MAP_TYPE)
            it?.remove<String>(ARG_TEAM_DESK_ID)

            // A zone needs both an id and a date; if both a zone and a team desk are given, the
            // zone wins. A zone id without a date falls through to the team-desk check, and with
            // neither, nothing is initialized.
            if (zoneId != null && date != null) {
                model.initializeZoneMap(zoneId, seatSelected, seatMapType, date)
            } else if (teamDeskId != null) {
                model.initializeTeamDeskMap(teamDeskId)
            }
        }
    }

    Scaffold(
        topBar = {
            AppBar(
                controller = controller,
                title = stringResource(R.string.seatmap_screen_title),
                actions = { AppBarActions(model, state) },
            )
        },
        containerColor = ByosTheme.colors.neutral.backgroundExtraWeak,
    ) { padding ->
        Box(modifier = Modifier.fillMaxSize().padding(padding)) {
            // Inner full-size box that hosts the content under the scaffold's padding.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .align(Alignment.Center),
            ) {
                SeatMapScreenContent(state, model)
            }
        }
    }
}

@Composable
private fun AppBarActions(
    model: SeatMapViewModel,
    state: SeatMapUIState,
) {
    // The confirm action exists only in SELECTION mode; tapping it asks the model to accept, which
    // later raises actionAcceptSelection.
    if (state.seatMapType == SeatMapType.SELECTION) {
        IconButton(onClick = { model.onAcceptSelection() }, content = ComposableSingletons.SeatMapScreenLambdas.doneIcon)
    }
}

@Composable
private fun ProcessActions(
    controller: NavHostController?,
    state: SeatMapUIState,
    model: SeatMapViewModel,
) {
    // Keyed on the flag, so it runs when the model raises it. The flag is cleared first so that
    // returning to this state does not navigate twice; the check below uses the captured state
    // from when the effect launched. For example, a true flag is cleared, the seat is returned and
    // the screen pops; the relaunch with false only writes the cleared state again.
    LaunchedEffect(state.actionAcceptSelection) {
        model.updateUIState(state.copy(actionAcceptSelection = false))
        if (state.actionAcceptSelection) {
            // Hands the selected seat id, which may be null, back to the caller under the same key
            // that carried the initial selection in.
            controller?.previousBackStackEntry?.savedStateHandle?.set(
                ARG_SEAT_SELECTED,
                state.seatSelected,
            )
            controller?.popBackStack()
        }
    }

    // The alert stays up while the flag is set; dismissing it writes the flag back to false
    // through the model.
    if (state.genericError) {
        GenericErrorAlert {
            model.updateUIState(state.copy(genericError = false))
        }
    }
}

@Composable
fun SeatMapScreenContent(
    state: SeatMapUIState,
    viewModel: SeatMapViewModel,
) {
    // In team-desk mode a null teamDeskMap shows nothing at all, and the zone grid is not used as
    // a fallback.
    if (state.actionShowTeamDeskMap) {
        state.teamDeskMap?.let { TeamDeskMap(it) }
    } else {
        ZoneMap(state, viewModel)
    }
}

@Composable
private fun TeamDeskMap(map: TeamDeskMap) {
    Box(modifier = Modifier.fillMaxSize()) {
        Image(
            painter = painterResource(map.drawable),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
        )
    }
}

@Composable
private fun ZoneMap(
    state: SeatMapUIState,
    model: SeatMapViewModel,
) {
    // Focus cell indices from the state drive the initial scroll below.
    val (focusRowIndex, focusColumnIndex) = with(state) { Pair(focusRowIndex, focusColumnIndex) }
    val verticalScrollState = rememberScrollState()
    val horizontalScrollState = rememberScrollState()
    val density = LocalDensity.current
    // Cell size converted to pixels once per density, because scrollTo takes pixels.
    val unitSizePx = with(density) { SEAT_UNIT_SIZE.toPx() }

    // Re-runs whenever the focus cell changes, scrolling so that it sits near the top-left. For
    // example, row 3 at density 2 gives 3 × 50dp × 2 = 300px. The offset counts only cell size,
    // not gaps, so larger indices land slightly short of the cell.
    LaunchedEffect(focusRowIndex, focusColumnIndex) {
        verticalScrollState.scrollTo((focusRowIndex * unitSizePx).toInt())
        horizontalScrollState.scrollTo((focusColumnIndex * unitSizePx).toInt())
    }

    // Stacking vertical and horizontal scroll on one box lets a map larger than the screen be
    // panned in both directions.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(verticalScrollState)
            .horizontalScroll(horizontalScrollState),
    ) {
        // Until the model has a seat map, the scrollable box stays empty.
        state.seatMap?.let { map ->
            Box(modifier = Modifier.align(Alignment.Center)) {
                SeatMap(
                    map = map,
                    verticalHeaders = state.verticalHeaders,
                    verticalFooters = state.verticalFooters,
                    seatSelected = state.seatSelected,
                    currentUserName = state.currentUserName,
                    seatMapType = state.seatMapType,
                    onSeatSelected = model::onSeatSelected,
                )
            }
        }
    }
}

/**
 * Stacks the map top to bottom as header rows, then seat rows, then footer rows, each followed by
 * a spacer. All of them share the same cell width arithmetic, so the headers line up over the seat
 * columns.
 */
@Composable
private fun SeatMap(
    map: SeatMap,
    verticalHeaders: List<VerticalElement>,
    verticalFooters: List<VerticalElement>,
    seatSelected: String?,
    currentUserName: String,
    seatMapType: SeatMapType,
    onSeatSelected: (SeatMapCell.SeatMapUnit) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxHeight()
            .padding(ByosTheme.spacing.m),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Each vertical element is one horizontal band of labelled blocks above the grid.
        verticalHeaders.forEach { header ->
            HorizontalHeaderFooter(header.horizontalElements)
            Box(modifier = Modifier.fillMaxWidth().height(UNITS_SPACING))
        }

        // map.units is a list of rows, and each row is a list of cells in column order.
        map.units.forEach { row ->
            SeatRow(row, currentUserName, seatSelected, seatMapType, onSeatSelected)
            Spacer(modifier = Modifier.height(ByosTheme.spacing.s))
        }

        verticalFooters.forEach { footer ->
            HorizontalHeaderFooter(footer.horizontalElements)
            Box(modifier = Modifier.fillMaxWidth().height(UNITS_SPACING))
        }
    }
}

@Composable
private fun HorizontalHeaderFooter(horizontalElements: List<HorizontalElement>) {
    Row(
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.spacedBy(UNITS_SPACING),
    ) {
        // Each element spans a whole number of grid columns, with an optional background and
        // label.
        horizontalElements.forEach { element ->
            val color = element.backgroundColor?.let { Color(AndroidColor.parseColor(it)) } ?: Color.Transparent
            Box(
                modifier = Modifier
                    .height(70.dp)
                    .width(SEAT_UNIT_SIZE * element.unitsSize + UNITS_SPACING * (element.unitsSize - 1))
                    .background(color, RoundedCornerShape(ByosTheme.spacing.s)),
            ) {
                element.text?.let {
                    // Label colour defaults to black when none is given.
                    val textColor = element.textColor ?: "#000000"
                    Text(
                        modifier = Modifier.align(Alignment.Center).padding(ByosTheme.spacing.s),
                        text = it,
                        color = Color(AndroidColor.parseColor(textColor)),
                        style = ByosTheme.typography.secondary.semiBold.bodyL,
                        textAlign = TextAlign.Center,
                    )
                }
            }
        }
    }
}

/**
 * Lays out one grid row. Seats and empty cells take the same size and spacing, so cell n of every
 * row falls in the same column.
 */
@Composable
fun SeatRow(
    rowUnits: List<SeatMapCell>,
    currentUserName: String,
    seatSelected: String?,
    seatMapType: SeatMapType,
    onSeatSelected: (SeatMapCell.SeatMapUnit) -> Unit,
) {
    Row(
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.spacedBy(UNITS_SPACING),
    ) {
        rowUnits.forEach { unit ->
            when (unit) {
                is SeatMapCell.SeatMapUnit -> {
                    Seat(
                        modifier = Modifier,
                        unit = unit,
                        selected = unit.id == seatSelected,
                        occupiedByCurrentUser = unit.occupiedBy?.name == currentUserName,
                        onSeatSelected = { onSeatSelected(unit) },
                        seatMapType = seatMapType,
                    )
                }

                is SeatMapCell.SeatMapEmptyCell -> {
                    EmptySpace(modifier = Modifier)
                }
            }
        }
    }
}

/**
 * Draws one of two seat variants. An occupied seat shows initials and, on tap, the occupant's
 * name; it cannot be selected in any mode. A free seat shows its name, is bordered, and only takes
 * taps in SELECTION mode.
 */
@Composable
private fun Seat(
    modifier: Modifier,
    unit: SeatMapCell.SeatMapUnit,
    selected: Boolean,
    occupiedByCurrentUser: Boolean,
    seatMapType: SeatMapType,
    onSeatSelected: () -> Unit,
) {
    unit.occupiedBy?.let {
        // Popup visibility belongs to this seat alone; it starts hidden and is not part of the UI
        // state held by the model.
        var showSeatInfo by remember { mutableStateOf(false) }
        // Seats held by the signed-in user use the primary colour; other occupied seats use
        // neutral.
        val backgroundColor = if (occupiedByCurrentUser) {
            ByosTheme.colors.primary.backgroundDefault
        } else {
            ByosTheme.colors.neutral.backgroundMedium
        }
        val interactionSource = remember { MutableInteractionSource() }
        // Unbounded ripple, so the press feedback can spread past the rounded corners.
        val rippleIndication = ripple(
            bounded = false,
            color = ByosTheme.colors.neutral.backgroundStrong,
        )

        // Clip comes before the click modifier, so the tappable area follows the rounded shape.
        Box(
            modifier = modifier
                .clip(RoundedCornerShape(ByosTheme.spacing.s))
                .size(SEAT_UNIT_SIZE)
                .background(backgroundColor, RoundedCornerShape(ByosTheme.spacing.s))
                .clickable(
                    interactionSource = interactionSource,
                    indication = rippleIndication,
                    onClick = { showSeatInfo = true },
                ),
        ) {
            Text(
                modifier = Modifier.align(Alignment.Center),
                text = it.initials,
                color = ByosTheme.colors.neutral.textHeavy,
                style = ByosTheme.typography.secondary.regular.bodyL,
            )
            // While visible, the popup is hidden again after one second and then fades out over
            // 500 ms. A second tap while it is showing sets the same value, so the key is
            // unchanged and the timer does not restart.
            LaunchedEffect(showSeatInfo) {
                if (showSeatInfo) {
                    delay(1000)
                    showSeatInfo = false
                }
            }
            AnimatedVisibility(
                visible = showSeatInfo,
                enter = fadeIn(animationSpec = tween(500)),
                exit = fadeOut(animationSpec = tween(500)),
            ) {
                val density = LocalDensity.current
                // Shifts the popup right by half a cell (25dp) and up by 10dp from the seat's
                // centre, converted to pixels for Popup.
                val offset = IntOffset(
                    x = with(density) { (SEAT_UNIT_SIZE / 2).toPx().toInt() },
                    y = with(density) { (-10.dp).toPx().toInt() },
                )
                Popup(alignment = Alignment.Center, offset = offset) {
                    // occupiedBy is read again here so the popup shows the name of the unit's
                    // current occupant.
                    unit.occupiedBy?.let { occupant -> PopUpUserInfo(occupant.name) }
                }
            }
        }
    } ?: run {
        // Free seats are highlighted only when their id equals the selected seat id.
        val backgroundColor = if (selected) {
            ByosTheme.colors.primary.backgroundDefault
        } else {
            ByosTheme.colors.neutral.backgroundExtraWeak
        }

        val interactionSource = remember { MutableInteractionSource() }
        val rippleIndication = ripple(
            bounded = false,
            color = ByosTheme.colors.neutral.backgroundStrong,
        )

        Box(
            modifier = modifier
                .clip(RoundedCornerShape(ByosTheme.spacing.s))
                .size(SEAT_UNIT_SIZE)
                .background(backgroundColor, RoundedCornerShape(ByosTheme.spacing.s))
                .border(
                    1.dp,
                    ByosTheme.colors.neutral.borderStrong,
                    RoundedCornerShape(ByosTheme.spacing.s),
                )
                .clickable(
                    interactionSource = interactionSource,
                    indication = rippleIndication,
                    enabled = seatMapType == SeatMapType.SELECTION,
                    onClick = { onSeatSelected() },
                ),
        ) {
            Text(
                modifier = Modifier.align(Alignment.Center),
                text = unit.name,
                color = ByosTheme.colors.neutral.textHeavy,
                style = ByosTheme.typography.secondary.regular.bodyL,
            )
        }
    }
}

/**
 * Name label in a black rounded box with a small triangle image centred beneath it.
 */
@Composable
private fun PopUpUserInfo(name: String) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Box(
            modifier = Modifier
                .background(Color.Black, RoundedCornerShape(8.dp))
                .padding(ByosTheme.spacing.s),
        ) {
            Text(text = name, color = Color.White)
        }
        Image(
            painter = painterResource(id = R.drawable.ic_solid_triangle),
            contentDescription = null,
            modifier = Modifier
                .width(16.dp)
                .align(Alignment.CenterHorizontally),
        )
    }
}

@Composable
private fun EmptySpace(modifier: Modifier) {
    // Takes the space of one seat without drawing anything, so the following cells stay in their
    // columns.
    Spacer(modifier = modifier.size(SEAT_UNIT_SIZE))
}

/**
 * region Previews
 */
@PreviewThemes
@Composable
fun PopUpUserInfoPreview() {
    PopUpUserInfo("User A")
}

@PreviewThemes
@Composable
fun SeatMapPreview() {
    // Six row axes and five column axes; column 3 has no name, matching the empty cell in position
    // 3 of every row below.
    val seatMapUnits = List(6) {
        SeatMapAxis(id = (it + 1).toString(), name = "Row ${it + 1}", order = it + 1)
    }

    val verticalLineUnits = List(5) {
        if (it == 2) {
            SeatMapAxis(
                id = (it + 1).toString(),
                name = null,
                order = it + 1,
            )
        } else {
            SeatMapAxis(
                id = (it + 1).toString(),
                name = "Column ${it + 1}",
                order = it + 1,
            )
        }
    }

    // One occupant object is reused for two seats, to show the occupied variant in more than one
    // place.
    val seatMapOccupationItem = SeatMapOccupationItem(id = "sdfd", name = "User A", initials = "RJ")

    // Seat ids count across the grid and skip the positions of the empty cells (3, 8, 13 and so
    // on).
    val seatMapRows = listOf(
        listOf(
            SeatMapCell.SeatMapUnit(
                id = "1",
                name = "Seat 1",
                type = "Seat",
                rowId = "1",
                columnId = "1",
                occupiedBy = null,
            ),
            SeatMapCell.SeatMapUnit(
                id = "2",
                name = "Seat 2",
                type = "Seat",
                rowId = "1",
                columnId = "2",
                occupiedBy = seatMapOccupationItem,
            ),
            SeatMapCell.SeatMapEmptyCell,
            SeatMapCell.SeatMapUnit(
                id = "4",
                name = "Seat 4",
                type = "Seat",
                rowId = "1",
                columnId = "4",
                occupiedBy = null,
            ),
            SeatMapCell.SeatMapUnit(
                id = "5",
                name = "Seat 5",
                type = "Seat",
                rowId = "1",
                columnId = "5",
                occupiedBy = null,
            ),
        ),
        listOf(
            SeatMapCell.SeatMapUnit(
                id = "6",
                name = "Seat 6",
                type = "Seat",
                rowId = "2",
                columnId = "1",
                occupiedBy = null,
            ),
            SeatMapCell.SeatMapUnit(
                id = "7",
                name = "Seat 7",
                type = "Seat",
                rowId = "2",
                columnId = "2",
                occupiedBy = null,
            ),
            SeatMapCell.SeatMapEmptyCell,
            SeatMapCell.SeatMapUnit(
                id = "9",
                name = "Seat 9",
                type = "Seat",
                rowId = "2",
                columnId = "4",
                occupiedBy = null,
            ),
            SeatMapCell.SeatMapUnit(
                id = "10",
                name = "Seat 10",
                type = "Seat",
                rowId = "2",
                columnId = "5",
                occupiedBy = null,
            ),
        ),
        listOf(
            SeatMapCell.SeatMapUnit(
                id = "11",
                name = "Seat 11",
                type = "Seat",
                rowId = "3",
                columnId = "1",
                occupiedBy = null,
            ),
            SeatMapCell.SeatMapUnit(
                id = "12",
                name = "Seat 12",
                type = "Seat",
                rowId = "3",
                columnId = "2",
                occupiedBy = null,
            ),
            SeatMapCell.SeatMapEmptyCell,
            SeatMapCell.SeatMapUnit(
                id = "14",
                name = "Seat 14",
                type = "Seat",
                rowId = "3",
                columnId = "4",
                occupiedBy = null,
            ),
            SeatMapCell.SeatMapUnit(
                id = "15",
                name = "Seat 15",
                type = "Seat",
                rowId = "3",
                columnId = "5",
                occupiedBy = null,
            ),
        ),
        listOf(
            SeatMapCell.SeatMapUnit(
                id = "16",
                name = "Seat 16",
                type = "Seat",
                rowId = "4",
                columnId = "1",
                occupiedBy = null,
            ),
            SeatMapCell.SeatMapUnit(
                id = "17",
                name = "Seat 17",
                type = "Seat",
                rowId = "4",
                columnId = "2",
                occupiedBy = null,
            ),
            SeatMapCell.SeatMapEmptyCell,
            SeatMapCell.SeatMapUnit(
                id = "19",
                name = "Seat 19",
                type = "Seat",
                rowId = "4",
                columnId = "4",
                occupiedBy = seatMapOccupationItem,
            ),
            SeatMapCell.SeatMapUnit(
                id = "20",
                name = "Seat 20",
                type = "Seat",
                rowId = "4",
                columnId = "5",
                occupiedBy = null,
            ),
        ),
        listOf(
            SeatMapCell.SeatMapUnit(
                id = "21",
                name = "Seat 21",
                type = "Seat",
                rowId = "5",
                columnId = "1",
                occupiedBy = null,
            ),
            SeatMapCell.SeatMapUnit(
                id = "22",
                name = "Seat 22",
                type = "Seat",
                rowId = "5",
                columnId = "2",
                occupiedBy = null,
            ),
            SeatMapCell.SeatMapEmptyCell,
            SeatMapCell.SeatMapUnit(
                id = "24",
                name = "Seat 24",
                type = "Seat",
                rowId = "5",
                columnId = "4",
                occupiedBy = null,
            ),
            SeatMapCell.SeatMapUnit(
                id = "25",
                name = "Seat 25",
                type = "Seat",
                rowId = "5",
                columnId = "5",
                occupiedBy = null,
            ),
        ),
        listOf(
            SeatMapCell.SeatMapUnit(
                id = "26",
                name = "Seat 26",
                type = "Seat",
                rowId = "6",
                columnId = "1",
                occupiedBy = null,
            ),
            SeatMapCell.SeatMapUnit(
                id = "27",
                name = "Seat 27",
                type = "Seat",
                rowId = "6",
                columnId = "2",
                occupiedBy = null,
            ),
            SeatMapCell.SeatMapEmptyCell,
            SeatMapCell.SeatMapUnit(
                id = "29",
                name = "Seat 29",
                type = "Seat",
                rowId = "6",
                columnId = "4",
                occupiedBy = null,
            ),
            SeatMapCell.SeatMapUnit(
                id = "30",
                name = "Seat 30",
                type = "Seat",
                rowId = "6",
                columnId = "5",
                occupiedBy = null,
            ),
        ),
    )

    val seatMap = SeatMap(
        rows = seatMapUnits,
        columns = verticalLineUnits,
        units = seatMapRows,
    )

    // Seat 1 is drawn selected even though the map is VIEW only. "Email" does not match the
    // occupant name "User A", so both occupied seats use the neutral colour rather than the
    // primary one.
    SeatMap(
        map = seatMap,
        verticalHeaders = emptyList(),
        verticalFooters = emptyList(),
        seatSelected = "1",
        seatMapType = SeatMapType.VIEW,
        currentUserName = "Email",
        onSeatSelected = {},
    )
}
