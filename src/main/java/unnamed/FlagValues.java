package unnamed;

public interface FlagValues {
   long longFlagOne();

   String stringFlagOne();

   long longFlagTwo();

   String stringFlagTwo();

   long longFlagThree();

   String stringFlagThree();

   long longFlagFour();

   long longFlagFive();

   long longFlagSix();

   String stringFlagFour();

   long longFlagSeven();

   boolean booleanFlagOne();

   long longFlagEight();

   long longFlagNine();

   long longFlagTen();

   long longFlagEleven();

   long longFlagTwelve();

   long longFlagThirteen();

   long longFlagFourteen();

   String stringFlagFive();

   long longFlagFifteen();

   long longFlagSixteen();

   boolean booleanFlagTwo();

   long longFlagSeventeen();

   long longFlagEighteen();

   long longFlagNineteen();

   long longFlagTwenty();

   String stringFlagSix();

   long longFlagTwentyOne();

   long longFlagTwentyTwo();

   long longFlagTwentyThree();

   String stringFlagSeven();

   long longFlagTwentyFour();

   long longFlagTwentyFive();

   long longFlagTwentySix();

   long longFlagTwentySeven();

   long longFlagTwentyEight();

   long longFlagTwentyNine();

   long longFlagThirty();

   String stringFlagEight();

   String stringFlagNine();

   long longFlagThirtyOne();

   long longFlagThirtyTwo();

   String stringFlagTen();

   long longFlagThirtyThree();

   long longFlagThirtyFour();

   String stringFlagEleven();

   String stringFlagTwelve();

   long longFlagThirtyFive();

   long longFlagThirtySix();

   long longFlagThirtySeven();

   long longFlagThirtyEight();

   String stringFlagThirteen();

   long longFlagThirtyNine();

   long longFlagForty();

   long longFlagFortyOne();

   long longFlagFortyTwo();

   long longFlagFortyThree();

   long longFlagFortyFour();

   long longFlagFortyFive();

   long longFlagFortySix();

   long longFlagFortySeven();

   long longFlagFortyEight();

   long longFlagFortyNine();

   long longFlagFifty();

   long longFlagFiftyOne();

   long longFlagFiftyTwo();

   long longFlagFiftyThree();

   long longFlagFiftyFour();

   long longFlagFiftyFive();

   long longFlagFiftySix();

   long longFlagFiftySeven();
}
