/*
 * Plain data holder, without @Serializable, grouping an Author, FileMetadata and FileUpload.
 */
package rest.model

internal data class UploadFileDto(
    val author: Author,
    val metadata: FileMetadata,
    val upload: FileUpload
)
