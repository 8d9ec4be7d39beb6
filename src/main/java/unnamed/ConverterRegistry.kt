/*
 * Collects paired save and restore converters as static fields, built once when the object is
 * first used, plus one helper for absent values. saveValue turns a null value into false and
 * otherwise hands the value to the saver, so false marks absence here just as it marks an
 * unspecified colour in colorSaver. FunctionPair and ValueFunctionPair entries are interleaved,
 * and their numeric constructor arguments go unchanged to the converter classes.
 */
package unnamed

import androidx.compose.ui.graphics.Color

internal object ConverterRegistry {

    @JvmStatic
    fun <T : StateSaver2<Original, Saveable>, Original, Saveable : Any> saveValue(value: Original?, saver: T, scope: SaverScope): Any? {
        return value?.let { saver.save(scope, it) } ?: false
    }


    /**
     * Each entry holds a save converter first and its restore converter second.
     */
    @JvmField
    val firstSaver = FunctionPair(FirstSaverSave(2), FirstSaverRestore(1))


    @JvmField
    val secondSaver = FunctionPair(SecondSaverSave(1), SecondSaverRestore(2))

    @JvmField
    val thirdSaver = FunctionPair(ThirdSaverSave(1), ThirdSaverRestore(3))

    @JvmField
    val fourthSaver = FunctionPair(FourthSaverSave(1), FourthSaverRestore())

    @JvmField
    val fifthSaver = FunctionPair(FifthSaverSave(), FifthSaverRestore(1))

    @JvmField
    val sixthSaver = FunctionPair(SixthSaverSave(), SixthSaverRestore(0))

    @JvmField
    val seventhSaver = FunctionPair(SeventhSaverSave(1), SeventhSaverRestore(0))

    @JvmField
    val eighthSaver = FunctionPair(EighthSaverSave(0), EighthSaverRestore(1))

    @JvmField
    val ninthSaver = FunctionPair(NinthSaverSave(1), NinthSaverRestore(2))

    /**
     * tenthSaver and twentySecondSaver pass a zero byte ahead of an integer equal to the one given
     * to their restore side.
     */
    @JvmField
    val tenthSaver = FunctionPair(TenthSaverSave(0.toByte(), 3), TenthSaverRestore(3))

    @JvmField
    val eleventhSaver = FunctionPair(EleventhSaverSave(), EleventhSaverRestore())

    @JvmField
    val twelfthSaver = FunctionPair(TwelfthSaverSave(), TwelfthSaverRestore())

    @JvmField
    val thirteenthSaver = FunctionPair(ThirteenthSaverSave(), ThirteenthSaverRestore())

    @JvmField
    val fourteenthSaver = FunctionPair(FourteenthSaverSave(1), FourteenthSaverRestore())

    @JvmField
    val fifteenthSaver = FunctionPair(FifteenthSaverSave(), FifteenthSaverRestore(2))

    @JvmField
    val sixteenthSaver = FunctionPair(SixteenthSaverSave(1), SixteenthSaverRestore(0))

    @JvmField
    val seventeenthSaver = FunctionPair(SeventeenthSaverSave(1), SeventeenthSaverRestore(1))

    /**
     * A saved color of false restores as Color.Unspecified, so the two converters must agree on
     * that value.
     */
    @JvmField
    val colorSaver = ValueFunctionPair(ColorToSaveable, ColorFromSaveable)

    /**
     * ValueFunctionPair entries first appear with colorSaver and recur below, interleaved with
     * FunctionPair ones.
     */
    @JvmField
    val nineteenthSaver = ValueFunctionPair(NineteenthSaverSave(), NineteenthSaverRestore(1))

    @JvmField
    val twentiethSaver = ValueFunctionPair(TwentiethSaverSave(), TwentiethSaverRestore())

    @JvmField
    val twentyFirstSaver = ValueFunctionPair(TwentyFirstSaverSave(1), TwentyFirstSaverRestore(1))

    @JvmField
    val twentySecondSaver = FunctionPair(TwentySecondSaverSave(0.toByte(), 2), TwentySecondSaverRestore(2))

    @JvmField
    val twentyThirdSaver = FunctionPair(TwentyThirdSaverSave(), TwentyThirdSaverRestore())

    @JvmField
    val twentyFourthSaver = ValueFunctionPair(TwentyFourthSaverSave(), TwentyFourthSaverRestore())

    @JvmField
    val twentyFifthSaver = ValueFunctionPair(TwentyFifthSaverSave(), TwentyFifthSaverRestore(1))

    @JvmField
    val twentySixthSaver = ValueFunctionPair(TwentySixthSaverSave(), TwentySixthSaverRestore(2))

    @JvmField
    val twentySeventhSaver = FunctionPair(TwentySeventhSaverSave(), TwentySeventhSaverRestore(0))

    @JvmField
    val twentyEighthSaver = FunctionPair(TwentyEighthSaverSave(1), TwentyEighthSaverRestore(0))

    @JvmField
    val twentyNinthSaver = FunctionPair(TwentyNinthSaverSave(), TwentyNinthSaverRestore(2))

    /**
     * thirtiethSaver and thirtyFirstSaver also pass a zero byte first, but their save and restore
     * integers differ.
     */
    @JvmField
    val thirtiethSaver = ValueFunctionPair(ThirtiethSaverSave(0.toByte(), 2), ThirtiethSaverRestore(1))

    @JvmField
    val thirtyFirstSaver = ValueFunctionPair(ThirtyFirstSaverSave(0.toByte(), 2), ThirtyFirstSaverRestore(3))

    @JvmField
    val thirtySecondSaver = ValueFunctionPair(ThirtySecondSaverSave(), ThirtySecondSaverRestore(1))

}
