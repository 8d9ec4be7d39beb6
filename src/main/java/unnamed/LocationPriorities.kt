package unnamed

object LocationPriorities {
  /**
   * The table holds SINE_TABLE_LENGTH + 1 = 91 entries, indexes 0 to 90.
   */
  @JvmField
  val sineTable = FloatArray(SINE_TABLE_LENGTH + 1)

  @JvmField
  val firstContent = ComposableBlock(129538195, false, FirstContentLambda())
  @JvmField
  val secondContent = ComposableBlock(-206102872, false, IndexedContentLambda(0))
  @JvmField
  val thirdContent = ComposableBlock(1431855894, false, ThirdContentLambda())
  @JvmField
  val fourthContent = ComposableBlock(-1846892725, false, FourthContentLambda())
  @JvmField
  val fifthContent = ComposableBlock(-760730248, false, IndexedContentLambda(1))

  /**
   * A low level function to ensure that a priority supplied to the client is valid.
   *
   * @param i validates this priority.
   */
  @JvmStatic
  fun checkPriority(i: Int) {
    // 100 high accuracy, 102 balanced power accuracy, 104 low power, 105 passive
    ArgumentChecks.check(
      i == 100 || i == 102
      || i == 104 || i == 105,
      "priority %d must be a Priority.PRIORITY_* constant", i
    )
  }

  /** Returns a String based name of the given priority constant.  */
  @JvmStatic
  fun priorityName(priority: Int): String? {
    // This maps each constant accepted by checkPriority to its name.
    return when (priority) {
      102 -> "BALANCED_POWER_ACCURACY"
      100 -> "HIGH_ACCURACY"
      104 -> "LOW_POWER"
      105 -> "PASSIVE"
      else -> {
          // An unknown priority goes to Failures.raise, and null is returned only if that call
          // returns normally.
          Failures.raise()
          null
      }
    }
  }

  /**
   * sineTable is sized from this at object init, so changing it changes the table length.
   */
  private const val SINE_TABLE_LENGTH = 90
}
