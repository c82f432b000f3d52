/*
 * Hosts the Google map screen: it inflates the map layout, shares HomeHomeViewModel with its
 * activity, and hands the map callback and time-frame toggle to listener classes that receive this
 * fragment. This class never assigns mMap, so getMap throws until something else sets it.
 */
package app.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.ui.binding.MapBaseBinding
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.live.weather.mumbai.R

class MapFragment : Fragment() {
    lateinit var mMap: GoogleMap
    lateinit var binding: MapBaseBinding
    lateinit var viewModel: HomeHomeViewModel

    companion object{
        const val INITIAL_INDEX: Int = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.activity_maps,
            container,
            false
        )
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to requireActivity() so fragments of the same activity get the same view model
        // instance, letting a cached forecast outlive this fragment's view.
        viewModel = ViewModelProvider(requireActivity())[HomeHomeViewModel::class.java]

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // If the layout uses marquee ellipsizing, the text only scrolls while selected.
        binding.forecastText.isSelected = true
        // binding is already set here because onCreateView runs before onViewCreated; the cast
        // requires R.id.map to be a SupportMapFragment child.
        val mapFragment = childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        mapFragment.getMapAsync(MapReadyListener(this))
        binding.run {
            toggleSwitch.setOnToggleSwitchChangeListener(
                TimeFrameToggleListener(this@MapFragment)
            )
        }
    }

    fun getMap(): GoogleMap { return mMap }
}
