/*
 * Lists inspirational articles as tappable cards with an image and a title, and opens
 * InspireArticleActivity for the tapped article. The adapter has no method to replace its list, so
 * the row count follows the list passed to the constructor.
 */
package com.obbetix.bmi.exercise.home.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.obbetix.bmi.exercise.home.R
import com.obbetix.bmi.exercise.home.activity.InspireArticleActivity
import com.obbetix.bmi.exercise.home.data.Bean.InspireArticleBean

class InspireArticleAdapter(
    private val context: Context,
    private val articles: ArrayList<InspireArticleBean>
) : RecyclerView.Adapter<InspireArticleAdapter.ViewHolder>() {
    override fun getItemCount() = articles.size
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_inspire_article, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val bean = articles[position]
        holder.iconView.setImageResource(bean.drawableId)
        holder.titleView.text = bean.title
        holder.cardView.setOnClickListener {
            val intent = Intent(context, InspireArticleActivity::class.java)
            // The whole bean is passed under the key data, so InspireArticleBean must be
            // Serializable or Parcelable for this putExtra call to compile, and the receiving
            // activity has to read that same key.
            intent.putExtra("data", bean)
            context.startActivity(intent)
        }
    }


    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val cardView: CardView = itemView.findViewById(R.id.cv_item)
        val iconView: ImageView = itemView.findViewById(R.id.iv)
        val titleView: TextView = itemView.findViewById(R.id.tv_title)
    }
}
