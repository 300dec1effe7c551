/*
 * Draws a fixed-width, non-scrolling line chart of daily view counts and adds a touch marker that
 * shows the count and full date of the touched point. Graph turns one list of ViewsByDay into
 * three parallel sequences: the counts as chart values, short date labels for the bottom axis, and
 * long date strings for the marker. The bottom-axis formatter and the marker built by graphMarker
 * use each entry's x value as an index into these lists. So all three must keep the same order and
 * length as viewsByDay.
 */
package com.renbevia.renbevia.ui.components

import android.graphics.Paint

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.dp
import androidx.core.text.bold

import com.patrykandpatrick.vico.compose.axis.horizontal.rememberBottomAxis
import com.patrykandpatrick.vico.compose.axis.vertical.rememberStartAxis
import com.patrykandpatrick.vico.compose.chart.Chart
import com.patrykandpatrick.vico.compose.chart.line.lineChart
import com.patrykandpatrick.vico.compose.chart.line.lineSpec
import com.patrykandpatrick.vico.compose.chart.scroll.rememberChartScrollSpec
import com.patrykandpatrick.vico.compose.component.lineComponent
import com.patrykandpatrick.vico.compose.component.shapeComponent
import com.patrykandpatrick.vico.compose.component.textComponent
import com.patrykandpatrick.vico.compose.dimensions.dimensionsOf
import com.patrykandpatrick.vico.core.axis.AxisItemPlacer
import com.patrykandpatrick.vico.core.axis.AxisPosition
import com.patrykandpatrick.vico.core.axis.formatter.AxisValueFormatter
import com.patrykandpatrick.vico.core.chart.DefaultPointConnector
import com.patrykandpatrick.vico.core.chart.insets.Insets
import com.patrykandpatrick.vico.core.chart.dimensions.HorizontalDimensions
import com.patrykandpatrick.vico.core.component.marker.MarkerComponent
import com.patrykandpatrick.vico.core.component.shape.ShapeComponent
import com.patrykandpatrick.vico.core.component.shape.Shapes
import com.patrykandpatrick.vico.core.component.shape.cornered.Corner
import com.patrykandpatrick.vico.core.component.shape.cornered.MarkerCorneredShape
import com.patrykandpatrick.vico.core.context.MeasureContext
import com.patrykandpatrick.vico.core.dimensions.MutableDimensions
import com.patrykandpatrick.vico.core.entry.ChartEntryModel
import com.patrykandpatrick.vico.core.entry.entryModelOf
import com.patrykandpatrick.vico.core.extension.transformToSpannable
import com.patrykandpatrick.vico.core.marker.Marker
import com.patrykandpatrick.vico.core.marker.MarkerLabelFormatter

import com.renbevia.repositoriesimpl.routes.ViewsByDay
import com.renbevia.renbevia.ui.theme.customColorsScheme

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale

import kotlin.math.roundToInt

@Composable
fun Graph(
    selectedTimeframeOption: Int,
    viewsByDay: List<ViewsByDay>,
) {
    // The counts become a single series in list order, so position i in viewsByDay is the point
    // that the axis and marker lookups below reach by index.
    val viewCounts = viewsByDay.map { it.count }.toTypedArray()
    val chartEntryModel = entryModelOf(*viewCounts)

    // Timeframe options 2 and 3 switch to month-only labels, and every other value keeps month and
    // day.
    var dateFormatter: DateFormat = SimpleDateFormat("MMM d", Locale.getDefault())
    if (selectedTimeframeOption == 2 || selectedTimeframeOption == 3) {
        dateFormatter = SimpleDateFormat("MMM", Locale.getDefault())
    }

    // The marker always shows a full date with the year, whatever the timeframe, and gets one
    // string per entry.
    val markerValues = viewsByDay.map {
        SimpleDateFormat(
            "MMM dd, yyyy",
            Locale.getDefault(),
        ).format(it.date)
    }

    // Spaces become line breaks so a month-and-day label fills the two-line bottom-axis text,
    // while a month-only label stays on one line.
    val xValues = viewsByDay.map { dateFormatter.format(it.date).replace(" ", "\n") }

    // The modulo maps any axis value back into the label list, for example value 9 with 7 labels
    // reads index 2.
    val bottomAxisValueFormatter = AxisValueFormatter<AxisPosition.Horizontal.Bottom> { value, _ ->
        xValues[value.toInt() % xValues.size]
    }

    // Only every n-th entry gets a tick and a label on the bottom axis.
    val tickSpacing = viewCounts.size / if (selectedTimeframeOption == 0) 7 else 5

    // With scrolling off, every entry is squeezed into the visible width at once.
    val scrollSpec = rememberChartScrollSpec<ChartEntryModel>(isScrollEnabled = false)

    // A null background shader leaves no fill under the line.
    val chart = lineChart(
        lines = listOf(
            lineSpec(
                lineColor = MaterialTheme.colorScheme.primary,
                lineThickness = 2.dp,
                lineBackgroundShader = null,
                pointConnector = DefaultPointConnector(0f),
            ),
        ),
    )

    // The same outline colour and thickness are reused for the bottom axis line further down.
    val startAxisGuideline = lineComponent(
        color = MaterialTheme.colorScheme.outlineVariant,
        thickness = 1.dp,
    )

    // remember keeps one formatter across recompositions, and it rounds to the nearest whole
    // number, so 12.6 is shown as 13.
    val startAxisValueFormatter = remember {
        AxisValueFormatter<AxisPosition.Vertical.Start> { value, _ ->
            value.roundToInt().toString()
        }
    }

    // Only the start-axis labels and guidelines are drawn; the item placer's 2 limits the y axis to
    // two labelled values.
    val startAxis = rememberStartAxis(
        label = textComponent(
            color = MaterialTheme.customColorsScheme.contentSubtle,
            padding = MutableDimensions(0f, 0f, 10f, 0f),
        ),
        axis = null,
        tick = null,
        guideline = startAxisGuideline,
        valueFormatter = startAxisValueFormatter,
        itemPlacer = AxisItemPlacer.Vertical.default(2),
    )

    val bottomAxisLine = lineComponent(
        color = MaterialTheme.colorScheme.outlineVariant,
        thickness = 1.dp,
    )

    // The bottom axis gets the short labels and the marker gets the full dates, both indexed by
    // the same entry x.
    Chart(
        chart = chart,
        model = chartEntryModel,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp)
            .height(150.dp),
        startAxis = startAxis,
        bottomAxis = rememberBottomAxis(
            label = textComponent(
                color = MaterialTheme.customColorsScheme.contentSubtle,
                lineCount = 2,
                padding = MutableDimensions(-20f, 10f, 0f, 0f),
                textAlign = Paint.Align.CENTER,
            ),
            axis = bottomAxisLine,
            tick = null,
            itemPlacer = AxisItemPlacer.Horizontal.default(tickSpacing, 0),
            guideline = null,
            valueFormatter = bottomAxisValueFormatter,
        ),
        marker = graphMarker(markerValues),
        chartScrollSpec = scrollSpec,
    )
}

@Composable
fun graphMarker(
    xValues: List<String>,
): Marker {
    // The colour is read outside remember and used as its key, so a theme change to surface
    // rebuilds the shadowed background.
    val labelBackgroundColor = MaterialTheme.colorScheme.surface

    val labelBackground = remember(labelBackgroundColor) {
        ShapeComponent(
            MarkerCorneredShape(Corner.FullyRounded),
            labelBackgroundColor.toArgb(),
        ).setShadow(
            radius = 4f,
            dy = 2f,
            applyElevationOverlay = true,
        )
    }
    val labelPadding = dimensionsOf(horizontal = 15.dp, vertical = 5.dp)
    // Two lines are allowed because the marker text puts the count and the date on separate lines.
    val label = textComponent(
        color = MaterialTheme.customColorsScheme.contentImportant,
        background = labelBackground,
        lineCount = 2,
        padding = labelPadding,
    )
    // The pill is drawn on the touched point, at the size set by indicatorSizeDp below.
    val indicator = shapeComponent(
        Shapes.pillShape,
        MaterialTheme.customColorsScheme.contentDefault,
    )
    // Rebuilt when label, indicator or xValues change, so the marker always reads the current
    // list.
    return remember(label, indicator, xValues) {
        // null is passed in the guideline slot, so no guideline component is supplied.
        object : MarkerComponent(label, indicator, null) {
            init {
                indicatorSizeDp = 6f
                // For each marked entry it builds bold count text plus " views", then a new line
                // with "on" and the date. A y of 42.9 shows as 42, because toInt truncates.
                labelFormatter = MarkerLabelFormatter { markedEntries, _ ->
                    markedEntries.transformToSpannable { model ->
                        bold { append(model.entry.y.toInt().toString()) }
                        append(" views")
                        appendLine()
                        // The entry's x is used directly as an index into the full-date list,
                        // which depends on the list order staying aligned with the chart entries.
                        append("on ${xValues[model.entry.x.toInt()]}")
                    }
                }
            }

            // The marker reserves no extra space above the chart.
            override fun getInsets(
                context: MeasureContext,
                outInsets: Insets,
                horizontalDimensions: HorizontalDimensions,
            ) {
                // Only the top inset is written, and the other sides are left as the chart set
                // them.
                outInsets.top = 0f
            }
        }
    }
}
