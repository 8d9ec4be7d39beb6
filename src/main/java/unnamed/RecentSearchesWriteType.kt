/*
 * Supplies the List<String> type used to encode recent searches as JSON.
 */
package unnamed

class RecentSearchesWriteType : TypeReference<List<String>>()
