package unnamed

// Captures the generic type for Gson
class UpvotedReviewsReadType : TypeReference<Set<Int>>()
