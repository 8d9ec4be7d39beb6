package unnamed

/** The app's bottom sheets: a sheet that tells its opener when it goes away. */
typealias BaseBottomSheetFragment = ResultNotifyingSheet
