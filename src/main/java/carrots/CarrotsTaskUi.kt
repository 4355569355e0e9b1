/*
 * Holds an optional invite-buddy task item and a task item list, empty by default.
 */
package carrots

data class CarrotsTaskUi(
        var inviteBuddyTask: CarrotsTaskItemUi? = null,
        var tasks: List<CarrotsTaskItemUi> = emptyList()
)
