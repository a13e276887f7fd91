/*
 * Backs a seat map screen by keeping one immutable UI state that each step replaces with a
 * modified copy. Two coroutines run on their own: one reads the user's display name at
 * construction, and the other fetches a zone's seat map once initializeZoneMap is called. Each of
 * them finishes by searching the map for a focus cell, so whichever completes second sees both the
 * name and the map. Team desk maps, seat picks and acceptance only set state fields.
 */
package com.elnorex.byos.ui.seatmap

import android.util.Log
import androidx.lifecycle.viewModelScope
import com.elnorex.byos.analytics.CrashLogger
import com.elnorex.byos.data.ByosRepository
import com.elnorex.byos.data.preferences.UserPreferences
import com.elnorex.byos.domain.model.SeatMapCell
import com.elnorex.byos.ui.common.BYViewModel
import java.time.LocalDate
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class SeatMapViewModel @Inject constructor(
    val byosRepository: ByosRepository,
    val userPreferences: UserPreferences,
    val crashLogger: CrashLogger,
) : BYViewModel<SeatMapUIState>() {

    /**
     * The name starts loading at construction, before any map is requested, so the two loads may
     * finish in either order.
     */
    init {
        loadUserData()
    }

    override fun initUIStateValue() = SeatMapUIState()

    /**
     * A missing zone gives empty headers and footers, but the seat map is still requested with the
     * same id; the later focus search uses the seatSelected value stored here.
     */
    fun initializeZoneMap(zoneId: String, seatSelected: String?, seatMapType: SeatMapType, localDate: LocalDate) {
        val zone = byosRepository.getZone(zoneId)
        _uiState.value = _uiState.value.copy(
            seatMapType = seatMapType,
            verticalHeaders = zone?.verticalHeaders.orEmpty(),
            verticalFooters = zone?.verticalFooters.orEmpty(),
            seatSelected = seatSelected,
        )
        loadSeatMap(zoneId, localDate)
    }

    fun initializeTeamDeskMap(teamDeskId: String) {
        val desk = byosRepository.getTeamDesk(teamDeskId)
        // Only these two exact office names set a map; any other name or a missing desk leaves
        // actionShowTeamDeskMap unchanged.
        if (desk?.office?.officeName == "Barcelona") {
            _uiState.value = _uiState.value.copy(actionShowTeamDeskMap = true, teamDeskMap = TeamDeskMap.BCN)
        }
        else if (desk?.office?.officeName == "Zaragoza") {
            _uiState.value = _uiState.value.copy(actionShowTeamDeskMap = true, teamDeskMap = TeamDeskMap.ZGZ)
        }
    }

    // Scrolls to the selected seat, or else to the seat occupied by the current user
    private fun checkAndScrollToSeatSelected(){
        val seatSelected = _uiState.value.seatSelected
        val seatMap = _uiState.value.seatMap

        var row = 0
        var column = 0

        // Every matching cell overwrites the focus, so the last match in row-major order wins, and
        // with no match the earlier focus indices stay as they were. For example, a hit at
        // units[2][5] sets row 2 and column 5.
        if (seatSelected !=null){
            seatMap?.units?.forEach { list ->
                list.forEach { cell ->
                    if (cell is SeatMapCell.SeatMapUnit && cell.id == seatSelected) {
                        row = seatMap.units.indexOf(list)
                        column = list.indexOf(cell)
                        _uiState.value = _uiState.value.copy(focusRowIndex = row, focusColumnIndex = column)
                    }
                }
            }
        } else {
            seatMap?.units?.forEach { list ->
                list.forEach { cell ->
                    if (cell is SeatMapCell.SeatMapUnit && cell.occupiedBy?.name == _uiState.value.currentUserName) {
                        row = seatMap.units.indexOf(list)
                        column = list.indexOf(cell)
                        _uiState.value = _uiState.value.copy(focusRowIndex = row, focusColumnIndex = column)
                    }

                }

            }
        }
    }

    private fun loadUserData() {
        viewModelScope.launch {
            // Only the first emitted value is taken, so later changes to the stored name are not
            // seen by this state.
            val userData = userPreferences.userData.first()
            _uiState.value = _uiState.value.copy(
                currentUserName = userData.displayName
            )
            // A map that arrived before the name is searched again for the user's seat.
            checkAndScrollToSeatSelected()
        }
    }

    private fun loadSeatMap(zoneId: String, date: LocalDate) {
        viewModelScope.launch {

            // On failure the earlier seatMap is kept, the exception is logged and only
            // genericError is raised.
            byosRepository.getSeatMapByZone(zoneId, date)
                .onSuccess { seatMap ->
                    _uiState.value = _uiState.value.copy(seatMap = seatMap)
                    checkAndScrollToSeatSelected()
                    Log.d("SeatMapViewModel", "loadSeatMap: Success")
                }
                .onFailure { exception ->
                    crashLogger.logException(exception)
                    _uiState.value = _uiState.value.copy(genericError = true)
                }
        }
    }

    fun onSeatSelected(seatMapUnit: SeatMapCell.SeatMapUnit) {
        // Stores only the id; focusRowIndex and focusColumnIndex are not recomputed here.
        _uiState.value = _uiState.value.copy(seatSelected = seatMapUnit.id)
    }

    fun onAcceptSelection() {
        // Only raises the flag; the chosen id stays in seatSelected.
        _uiState.value = _uiState.value.copy(actionAcceptSelection = true)
    }
}
