/*
 * Maps values two ways depending on mode: mode 0 formats a guest's name, and every other mode
 * rebuilds ParagraphSettings from a saved list of nine entries, each position restored by its own
 * saver. Required entries fail with a NullPointerException when missing, while optional entries
 * become null.
 */
package unnamed

import st.babyli.babylist.model.hostedevents.EventGuest

class GuestMapper(
    @JvmField val mode: Int,
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        when (mode) {
            0 -> {
                val guest = p1 as EventGuest
                return NameFormatter.format(guest.name)
            }
            else -> {
                // The list must hold at least nine entries in this fixed order, or indexing
                // throws.
                val list = p1 as List<*>
                val first = list[0]
                // Alignment, direction and line height are required: a null entry or a null
                // restore result makes the !! throw.
                val alignment = (if (first != null) TextSavers.alignmentSaver.restore.invoke(first) as AlignmentValue? else null)!!.value
                val second = list[1]
                val direction = (if (second != null) TextSavers.directionSaver.restore.invoke(second) as DirectionValue? else null)!!.value
                val third = list[2]
                val lineHeight = (if (third != null) TextSavers.lineHeightSaver.restore.invoke(third) as SizeUnit? else null)!!.packed
                val fourth = list[3]
                // For optional entries both null and false mean absent and yield null without
                // calling the saver.
                val indent = if (fourth == false || fourth == null) null else TextSavers.indentSaver.restore.invoke(fourth) as IndentSpec?
                val fifth = list[4]
                val platformStyle = if (fifth == false || fifth == null) null else ParagraphSavers.platformStyleSaver.restore.invoke(fifth) as PlatformParagraph?
                val sixth = list[5]
                val lineHeightStyle = if (sixth == false || sixth == null) null else TextSavers.lineHeightStyleSaver.restore.invoke(sixth) as LineHeightSpec?
                val seventh = list[6]
                // False or null counts as absent here too, but the !! then requires a value, so an
                // absent line break throws.
                val lineBreak = (if (seventh == false || seventh == null) null else ParagraphSavers.lineBreakSaver.restore.invoke(seventh) as LineBreakValue?)!!.value
                val eighth = list[7]
                // Only null counts as absent for hyphens; a false entry is handed to the saver.
                val hyphens = (if (eighth != null) TextSavers.hyphensSaver.restore.invoke(eighth) as HyphenationValue? else null)!!.value
                val ninth = list[8]
                val motion = if (ninth != false && ninth != null) ParagraphSavers.motionSaver.restore.invoke(ninth) as MotionSpec? else null
                return ParagraphSettings(alignment, direction, lineHeight, indent, platformStyle, lineHeightStyle, lineBreak, hyphens, motion)
            }
        }
    }

}
