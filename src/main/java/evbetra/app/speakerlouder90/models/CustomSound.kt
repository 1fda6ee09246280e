package evbetra.app.speakerlouder90.models

/**
 * An equaliser preset: its name and the levels of the five bands, each from 0 to the equaliser's
 * band level range (the middle is flat). Stored as JSON by PreferencesStore.
 */
data class CustomSound(
    var name: String = "",
    var row_one: Int = 0,
    var row_two: Int = 0,
    var row_three: Int = 0,
    var row_four: Int = 0,
    var row_five: Int = 0
) {
    // The band levels in band order
    fun levels(): List<Int> = listOf(row_one, row_two, row_three, row_four, row_five)
}
