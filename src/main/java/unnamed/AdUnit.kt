package unnamed

/** One Mintegral ad unit of the remote adUnits config: the unit id and the placement it belongs to. */
data class AdUnit(
    val unit_id: String,
    val placement_id: String,
)
