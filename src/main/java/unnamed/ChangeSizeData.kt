package unnamed

data class ChangeSizeData(
    val alignment: um1,
    val animationSpec: AnimationSpec3<PackedSize>,
    val size: (PackedSize) -> PackedSize
) {

    // Clipping is always on, so it is folded into the hash and the text form.
    override fun hashCode(): Int {
        // Uses the same three properties that the generated equals compares, plus the constant
        // clip flag.
        val result = HashCodes.combine(alignment.hashCode() * 31, 31, size)
        return (animationSpec.hashCode() + result) * 31 + true.hashCode()
    }

    override fun toString(): String =
        "ChangeSize(alignment=$alignment, size=$size, animationSpec=$animationSpec, clip=true)"
}
