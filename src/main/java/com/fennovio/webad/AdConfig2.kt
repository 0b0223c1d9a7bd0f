/*
 * Holds one ad's text, link, image address, keyword list, category and two integer ranking values
 * as an immutable object, with a nested builder so Java callers can fill it in step by step.
 * Equality and hashing both cover all eight fields, so two configs built from identical values
 * behave as one key in maps and sets. toString puts a label before each field, in declaration
 * order.
 */
package com.fennovio.webad

class AdConfig2(
    val title: String,
    val link: String,
    val imageUrl: String,
    val keywords: List<String>,
    val category: String,
    val weight: Int,
    val priority: Int,
    val summary: String
) {

    class AdConfigBuilder {
        @JvmField var title: String = ""
        @JvmField var link: String = ""
        @JvmField var imageUrl: String = ""
        @JvmField var keywords: List<String> = emptyList()
        @JvmField var category: String = ""
        @JvmField var weight: Int = 0
        @JvmField var priority: Int = 0
        @JvmField var summary: String = ""

        fun setTitle(title: String) { this.title = title }
        fun setLink(link: String) { this.link = link }
        fun setImageUrl(imageUrl: String) { this.imageUrl = imageUrl }
        fun setKeywords(keywords: List<String>) { this.keywords = keywords }
        fun setCategory(category: String) { this.category = category }
        fun setWeight(weight: Int) { this.weight = weight }
        fun setPriority(priority: Int) { this.priority = priority }
        fun setSummary(summary: String) { this.summary = summary }

        /**
         * Each call creates a new AdConfig2 from the builder's current values. The keywords
         * reference is stored as given, so later changes to a mutable list passed to setKeywords
         * also show in configs already built.
         */
        fun build(): AdConfig2 {
            return AdConfig2(title, link, imageUrl, keywords, category, weight, priority, summary)
        }
    }

    /**
     * Keywords are compared with List equality, so element order matters: a config with ["a","b"]
     * is not equal to one with ["b","a"].
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdConfig2) return false

        if (title != other.title) return false
        if (link != other.link) return false
        if (imageUrl != other.imageUrl) return false
        if (keywords != other.keywords) return false
        if (category != other.category) return false
        if (weight != other.weight) return false
        if (priority != other.priority) return false
        if (summary != other.summary) return false

        return true
    }

    /**
     * Combines the same eight fields as equals with the multiplier 31, so equal configs always get
     * equal hash codes. A field added to equals must be added here too. Integer overflow just
     * wraps, which is harmless for a hash.
     */
    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + link.hashCode()
        result = 31 * result + imageUrl.hashCode()
        result = 31 * result + keywords.hashCode()
        result = 31 * result + category.hashCode()
        result = 31 * result + weight
        result = 31 * result + priority
        result = 31 * result + summary.hashCode()
        return result
    }

    /**
     * Fields are joined in declaration order, each preceded by a label string from
     * StringFog.decrypt, and the result is closed with ")".
     */
    override fun toString(): String {
        return StringFog.decrypt(byteArrayOf(), byteArrayOf()) + title +
            StringFog.decrypt(byteArrayOf(), byteArrayOf()) + link +
            StringFog.decrypt(byteArrayOf(), byteArrayOf()) + imageUrl +
            StringFog.decrypt(byteArrayOf(), byteArrayOf()) + keywords +
            StringFog.decrypt(byteArrayOf(), byteArrayOf()) + category +
            StringFog.decrypt(byteArrayOf(), byteArrayOf()) + weight +
            StringFog.decrypt(byteArrayOf(), byteArrayOf()) + priority +
            StringFog.decrypt(byteArrayOf(), byteArrayOf()) + summary + ")"
    }
}
