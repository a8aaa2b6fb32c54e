package rest.model

import kotlinx.serialization.Serializable

/**
 * Data transfer object (DTO) representing a conversations response.
 *
 * @property settings The settings
 * @property conversations Information about the conversations for the current app user
 * @property appUser Information about the current app user
 * @property appUsers Dictionary of app users involved on conversations
 */
@Serializable
internal data class ConversationsResponseDto(
    val settings: SettingsDto,
    val conversations: List<ConversationDto>,
    val conversationsPagination: ConversationsPaginationDto,
    val appUser: AppUserDto,
    val appUsers: Map<String, AppUserDto>
)
