package app.databinding

// The same bindings as in package databinding, under the names some screens import.
typealias ActivityPremiumBinding = databinding.ActivityPremiumBinding
typealias ActivitySearchBinding = databinding.ActivitySearchBinding
typealias ActivitySettingsBinding = databinding.ActivitySettingsBinding
typealias ActivityWallpaperBinding = databinding.ActivityWallpaperBinding
typealias FragmentCollectionBinding = databinding.FragmentCollectionBinding
typealias FragmentDesktopBinding = databinding.FragmentDesktopBinding
typealias FragmentHomeBinding = databinding.FragmentHomeBinding
typealias FragmentRewardBinding = databinding.FragmentRewardBinding
typealias FragmentWallpaperBinding = databinding.FragmentWallpaperBinding
