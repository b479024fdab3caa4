/*
 * Inflates the vaccine certificate layout into itself and exposes its close button, date text and
 * image for callers to fill.
 */
package jp.soltara.tixpluslib.ticket.vaccine

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView

import jp.soltara.tixpluslib.R

class VaccineCertificateView (context: Context, attr: AttributeSet) : LinearLayout(context, attr) {

    val layout: View = LayoutInflater.from(context).inflate(R.layout.view_vaccine_certificate, this)
    var closeButton: ImageButton = layout.findViewById(R.id.close_btn)
    var lastInoculationDateView: TextView = layout.findViewById(R.id.last_inoculation_date)
    /**
     * Same tree as layout, since inflate with a root returns that root.
     */
    val img = findViewById<ScaleImageView>(R.id.vaccine_certificate)
}
