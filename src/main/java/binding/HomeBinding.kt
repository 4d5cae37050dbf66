package binding

// The home screen tab binding, as HideOnStopListener names it.
typealias HomeBinding = databinding.ItemNavigationBinding
