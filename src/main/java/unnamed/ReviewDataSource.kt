package unnamed

/**
 * The reviews' sort and filter presenter's dialog host: taken from the screen's overlay host in the
 * presenter's composition, it shows the sort and filter sheet.
 */
typealias ReviewDataSource = DialogHost
