// Stand-in for the messaging SDK's file/image cell rendering (shrunk names, not served): the
// rendering ([ContainerEntry], with its click callback) and its state ([ContainerHolder]).
package container

data class ContainerHolder(
    val label: String = "",
    val uri: String? = null,
    val textColor: Int? = null,
    val backgroundColor: Int? = null,
)

data class ContainerEntry(val state: ContainerHolder = ContainerHolder(), val onCellClicked: Function1<*, *>? = null)
