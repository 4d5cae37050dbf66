package tabs

// The home screen tab binding, as app.ui.ClickHandler names it.
typealias TabViewBinding = databinding.ItemNavigationBinding
