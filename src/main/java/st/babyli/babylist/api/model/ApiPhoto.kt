/*
 * Gson model for one photo record with its metadata, a publish flag, three image URLs and a tag
 * list.
 */
package st.babyli.babylist.api.model

import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so Kotlin also generates a no-argument constructor, and any key
 * missing from the JSON leaves its property null.
 */
public data class ApiPhoto(
  @SerializedName("id")
  public val id: Int? = null,
  @SerializedName("caption")
  public val caption: String? = null,
  @SerializedName("image_type")
  public val imageType: String? = null,
  @SerializedName("created_at")
  public val createdAt: String? = null,
  @SerializedName("published")
  public val published: Boolean? = null,
  @SerializedName("normal_url")
  public val normalUrl: String? = null,
  @SerializedName("thumbnail_url")
  public val thumbnailUrl: String? = null,
  @SerializedName("original_url")
  public val originalUrl: String? = null,
  @SerializedName("tags")
  public val tags: List<String>? = null
)
