/*
 * View holder for one promo code row: each bind wraps the item at pos in a new PromoCodeViewModel
 * tied to this holder, session and mConnect, sets it on host and applies it at once.
 */
package unnamed

import com.aldania.client.connection.responseModels.PromoCodeModel
import com.aldania.client.drawer.applyPromo.ApplyPromoDialog

import java.util.ArrayList

class PromoCodeAdapter(
    val host   :ChildPromoBinding               ,
    val promoList:ArrayList<Any> ,
    val session: Session,
    val mConnect: ApiService, val navigator: ApplyPromoDialog
) : BaseViewHolder(host.root)
{
    override fun bind(pos:Int)
    {
        // Every element of promoList must be a PromoCodeModel.Promocode, or this cast throws.
        val promocode: PromoCodeModel.Promocode =
            this.promoList.get(pos) as PromoCodeModel.Promocode
        val dl=PromoCodeViewModel(
            promocode,
            this,
            session,
            mConnect
        )
        val binding = host
        binding.setViewModel(
            dl
        )
        binding.executePendingBindings()
    }
}
