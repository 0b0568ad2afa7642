/*
 * Wraps an SOS entry for display. title and name both hold its title, it is removable only when
 * createdBy is set, and adapter throws without a callback.
 */
package unnamed

import com.aldania.client.connection.responseModels.SosModel

class SosItem(val sos: SosModel.Sos, val callback: SosAdapter?) {
    val title = sos.title
    val phoneNumber = sos.phoneNumber
    val hasCreator = sos.createdBy != null
    val name = sos.title
    val isRemovable = hasCreator
    val adapter: SosAdapter
        get() = callback!!
}
