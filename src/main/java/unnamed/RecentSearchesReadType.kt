/*
 * Supplies the List<String> type that Gson needs to parse stored recent searches.
 */
package unnamed

class RecentSearchesReadType : TypeReference<List<String>>()
