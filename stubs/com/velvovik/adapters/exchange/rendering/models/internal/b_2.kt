// Stand-in for an ad renderer model of the CAS ("velvovik") SDK.
package com.velvovik.adapters.exchange.rendering.models.internal

class b_2
